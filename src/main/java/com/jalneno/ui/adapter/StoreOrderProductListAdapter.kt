package com.jalneno.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.data.model.store.server.StoreGetOrderResponse
import com.jalneno.R
import com.jalneno.databinding.ViewStoreOrderProductListItemBinding
import com.jalneno.extensions.formatBRL

/**
 * Products of a store order: image, name, the chosen options, quantity times unit price and the
 * line's total, as the store computed them.
 */
class StoreOrderProductListAdapter(
    private val productList: List<StoreGetOrderResponse.StoreOrder.Product>,
    private val context: Context
) : RecyclerView.Adapter<StoreOrderProductListAdapter.ProductViewHolder>() {

    inner class ProductViewHolder(
        private val binding: ViewStoreOrderProductListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(product: StoreGetOrderResponse.StoreOrder.Product) {
            binding.productName.text = product.name
            // One line per option, as "name: value"; no options gives an empty text.
            binding.options.text = product.options.orEmpty().joinToString("\n") { "${it.name}: ${it.value}" }
            // A missing quantity shows as 1 and a missing price as zero reais; the line is not
            // checked against the total.
            binding.productPriceTitle.text = context.getString(
                R.string.store_order_product_quantity, product.quantity ?: 1, (product.price ?: 0.0).formatBRL()
            )
            // The total is the store's own value, not quantity times price; a missing total leaves
            // the text empty.
            binding.productPrice.text = product.total?.formatBRL()
            // Images load against the adapter's context, not the row's.
            Glide.with(context)
                .load(product.image)
                .placeholder(R.drawable.event_banner_placeholder)
                .centerCrop()
                .into(binding.productImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ViewStoreOrderProductListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(productList[position])
    }

    override fun getItemCount(): Int = productList.size
}
