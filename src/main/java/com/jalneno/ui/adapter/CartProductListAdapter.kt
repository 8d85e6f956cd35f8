/*
 * Renders the cart items given to submitList as rows with name, price, quantity, image and an
 * options label, and forwards each row's buttons to Listener. ListAdapter diffs each new list
 * against the last one with CartItemDiffCallback. Rows are matched by productId and rebound only
 * when the item differs from its previous version. Each holder squares its image once when it is
 * created. Every bind reattaches click listeners that capture the shown item, so each callback
 * gets the item that row currently displays.
 */
package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.model.store.StoreCartItem
import com.jalneno.R
import com.jalneno.databinding.ViewCartProductItemBinding
import com.jalneno.extensions.dpToPixel
import com.jalneno.extensions.formatBRL

class CartProductListAdapter(
    private val listener: Listener
) : ListAdapter<StoreCartItem, CartProductListAdapter.CartProductListViewHolder>(
    CartItemDiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductListViewHolder {
        val binding = ViewCartProductItemBinding.inflate(
            LayoutInflater.from(parent.context),  parent, false
        )
        return CartProductListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CartProductListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    inner class CartProductListViewHolder(
        private val binding: ViewCartProductItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Runs once per holder, not per bind, so the image size is fixed when the holder is
            // created.
            setImageHeight()
        }

        fun bind(item: StoreCartItem) {
            with(itemView) {
                // 10 dp is converted to pixels for this device and used as the radius of all four
                // image corners.
                val radius: Float = 10.dpToPixel(context).toFloat()
                binding.productName.text = item.name
                binding.productPrice.text = item.price?.formatBRL()
                binding.productItemQuantityValue.text = item.quantity.toString()
                // The options text is set when options exist and cleared below otherwise, so a
                // recycled row drops the count from an earlier item.
                if (!item.option.isNullOrEmpty()) {
                    // The option count picks the plural form and is also the format argument; for
                    // example, two options select the form for 2 and insert 2.
                    binding.options.text = itemView.context.resources.getQuantityString(
                        R.plurals.options_selected, item.option?.size ?: 0, item.option?.size ?: 0
                    )
                }
                // Glide crossfades in the image, center-crops it and then rounds the corners, and
                // the load is tied to the image view's context.
                Glide.with(binding.productImage.context)
                    .load(item.image)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(CenterCrop(), GranularRoundedCorners(radius, radius, radius, radius))
                    .into(binding.productImage)
                binding.productItemQuantityQuantityAdd.setOnClickListener {
                    listener.onItemAdded(item)
                }
                binding.productItemQuantityRemove.setOnClickListener {
                    listener.onItemRemoved(item)
                }
                binding.removeIcon.setOnClickListener {
                    listener.onItemCleared(item)
                }
                // Without options the listener is cleared, so a recycled row drops an earlier
                // item's options listener.
                if (!item.option.isNullOrEmpty()) {
                    binding.options.setOnClickListener {
                        listener.showItemOptions(item)
                    }
                } else {
                    binding.options.text = null
                    binding.options.setOnClickListener(null)
                }
            }
        }

        private fun setImageHeight() {
            // Copies the layout width into the height, so the image box is square whenever the
            // width holds a fixed size.
            binding.productImage.layoutParams.height = binding.productImage.layoutParams.width
        }
    }

    /**
     * Receives row actions with the bound StoreCartItem; the adapter itself never changes
     * quantities or the list.
     */
    interface Listener {
        fun onItemAdded(item: StoreCartItem)
        fun onItemCleared(item: StoreCartItem)
        fun onItemRemoved(item: StoreCartItem)
        fun showItemOptions(item: StoreCartItem)
    }

    companion object {
        private val CartItemDiffCallback = object : DiffUtil.ItemCallback<StoreCartItem>() {
            override fun areItemsTheSame(oldItem: StoreCartItem, newItem: StoreCartItem): Boolean {
                // Rows with the same productId count as the same entry, so a quantity change
                // updates that row in place instead of replacing it.
                return oldItem.productId == newItem.productId
            }
            override fun areContentsTheSame(oldItem: StoreCartItem, newItem: StoreCartItem): Boolean {
                // Uses StoreCartItem's equals, so any difference it compares, such as quantity or
                // price, triggers a rebind of that row.
                return oldItem == newItem
            }
        }
    }
}
