package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.data.model.store.StoreCartItem
import com.jalneno.databinding.ViewProductSelectedImageOptionItemBinding
import com.jalneno.databinding.ViewProductSelectedTextOptionItemBinding

/**
 * The options chosen for a cart item: the option's name over the chosen value, shown as its
 * picture when the value has one.
 */
class ProductSelectedOptionsAdapter(
    private val optionList: List<StoreCartItem.Option>
) : RecyclerView.Adapter<ProductSelectedOptionsAdapter.OptionViewHolder>() {

    inner class OptionViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A blank image counts as no image, so the row is shown as text.
     */
    override fun getItemViewType(position: Int): Int =
        if (optionList[position].image.isNullOrBlank()) TEXT else IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return OptionViewHolder(
            if (viewType == IMAGE) ViewProductSelectedImageOptionItemBinding.inflate(inflater, parent, false)
            else ViewProductSelectedTextOptionItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = optionList[position]
        when (val binding = holder.binding) {
            is ViewProductSelectedTextOptionItemBinding -> {
                binding.itemTitle.text = option.name
                binding.itemValue.text = option.value
            }
            is ViewProductSelectedImageOptionItemBinding -> {
                binding.itemTitle.text = option.name
                // The option's picture is drawn as a circle in place of the value text.
                Glide.with(binding.itemValue.color.context).load(option.image).circleCrop().into(binding.itemValue.color)
            }
        }
    }

    override fun getItemCount(): Int = optionList.size

    private companion object {
        const val TEXT = 0
        const val IMAGE = 1
    }
}
