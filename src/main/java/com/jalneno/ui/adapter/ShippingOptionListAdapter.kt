package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.data.model.store.ShippingOption
import com.jalneno.databinding.ViewShippingOptionListItemBinding
import com.jalneno.extensions.formatBRL

/**
 * The ways the store offers to deliver the order, with their cost; a tap reports the chosen one.
 */
class ShippingOptionListAdapter(
    private val shippingOptions: List<ShippingOption>,
    private val listener: Listener
) : RecyclerView.Adapter<ShippingOptionListAdapter.ShippingOptionViewHolder>() {

    interface Listener {
        fun onShippingSelected(shippingOption: ShippingOption)
    }

    inner class ShippingOptionViewHolder(private val binding: ViewShippingOptionListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(shippingOption: ShippingOption) {
            binding.itemTitle.text = shippingOption.title
            // A missing cost shows as zero in reais, the same text a free option gets.
            binding.itemValue.text = (shippingOption.cost ?: 0.0).formatBRL()
            // The click reports the option bound at this bind; the adapter keeps no selection of
            // its own, so marking the chosen one is up to the listener.
            binding.root.setOnClickListener { listener.onShippingSelected(shippingOption) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ShippingOptionViewHolder(
        ViewShippingOptionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * shippingOptions is read on every bind and never changed here, so the caller must not change
     * it while it is shown.
     */
    override fun onBindViewHolder(holder: ShippingOptionViewHolder, position: Int) =
        holder.bind(shippingOptions[position])

    override fun getItemCount() = shippingOptions.size
}
