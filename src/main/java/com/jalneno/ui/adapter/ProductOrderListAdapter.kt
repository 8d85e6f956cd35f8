package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.model.store.server.StoreOrderListResponse
import com.jalneno.R
import com.jalneno.databinding.ViewProductOrderListItemBinding
import com.jalneno.extensions.gone
import com.jalneno.extensions.visible

/**
 * Store order rows of the orders tab, one per order: the image and name the list gives for it, the
 * number of items ordered and the order's latest status; a click hands back the entry.
 *
 * The status text is the last history entry's status. It is green for the paid, sent and complete
 * ids (15, 18, 5) and red for cancelled (7), the ids the order detail screen marks; other ids keep
 * the layout's text colour. The status icon has no status drawables to show and stays hidden. The
 * adapter adds to and clears the list it is given.
 */
class ProductOrderListAdapter(
    private val orderList: MutableList<StoreOrderListResponse.Product>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<ProductOrderListAdapter.ProductOrderViewHolder>() {

    interface OnItemClickListener {
        fun onOrderSelected(product: StoreOrderListResponse.Product)
    }

    inner class ProductOrderViewHolder(
        private val binding: ViewProductOrderListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The colour is captured before any bind changes it, so reused holders can go back to the
         * layout's colour.
         */
        private val defaultStatusColor = binding.productStatus.textColors

        init {
            binding.statusIcon.gone()
        }

        fun bind(product: StoreOrderListResponse.Product) {
            val order = product.order
            val orderedProducts = order?.products.orEmpty()

            // When the list entry has no name, the first ordered product's name is used.
            binding.productName.text = product.name ?: orderedProducts.firstOrNull()?.name

            // A null quantity counts as 0. For example, 2 + 1 shows "3 itens". A total of 0 hides
            // the field.
            val quantity = orderedProducts.sumOf { it.quantity ?: 0 }
            if (quantity > 0) {
                binding.productQuantity.text = formatQuantity(quantity)
                binding.productQuantity.visible()
            } else {
                binding.productQuantity.text = null
                binding.productQuantity.gone()
            }

            // Entries with a null or blank status are skipped, so the last one that has text is
            // shown.
            val status = order?.histories?.lastOrNull { !it?.status.isNullOrBlank() }?.status
            if (status != null) {
                binding.productStatus.text = status
                // The colour comes from orderStatusId, not from the status text. Every branch sets
                // a colour because holders are reused.
                when (order.orderStatusId) {
                    5, 15, 18 -> binding.productStatus.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.greenSuccess)
                    )
                    7 -> binding.productStatus.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.redFailed)
                    )
                    else -> binding.productStatus.setTextColor(defaultStatusColor)
                }
                binding.productStatus.visible()
            } else {
                binding.productStatus.text = null
                binding.productStatus.setTextColor(defaultStatusColor)
                binding.productStatus.gone()
            }

            Glide.with(binding.image.context)
                .load(product.image ?: orderedProducts.firstOrNull()?.image)
                .placeholder(R.drawable.event_banner_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .into(binding.image)

            binding.root.setOnClickListener {
                listener.onOrderSelected(product)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductOrderViewHolder {
        val binding = ViewProductOrderListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProductOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductOrderViewHolder, position: Int) {
        holder.bind(orderList[position])
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    fun addItems(orders: List<StoreOrderListResponse.Product>) {
        // New rows start at the old size, so only the appended range is notified.
        val start = orderList.size
        orderList.addAll(orders)
        notifyItemRangeInserted(start, orders.size)
    }

    fun clearItems() {
        // The count is taken before clear(), since after it the size is 0.
        val count = orderList.size
        orderList.clear()
        notifyItemRangeRemoved(0, count)
    }

    private companion object {
        /**
         * For example, 1 shows "1 item" and 4 shows "4 itens".
         */
        fun formatQuantity(quantity: Int): String =
            if (quantity == 1) "1 item" else "$quantity itens"
    }
}
