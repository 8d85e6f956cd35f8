package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.data.model.store.server.StoreGetOrderResponse
import com.jalneno.R
import com.jalneno.databinding.ViewPurchasedProductsListItemBinding

/**
 * The products of a concluded store order, one row each: image, name and quantity.
 */
class PurchasedProductsListAdapter(private val products: List<StoreGetOrderResponse.StoreOrder.Product>) :
    RecyclerView.Adapter<PurchasedProductsListAdapter.ProductViewHolder>() {

    /**
     * This is a nested class, not an inner one, because bind needs nothing from the adapter.
     */
    class ProductViewHolder(private val binding: ViewPurchasedProductsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(product: StoreGetOrderResponse.StoreOrder.Product) {
            binding.productName.text = product.name
            // A null quantity leaves the field empty.
            binding.productQuantity.text = product.quantity?.toString().orEmpty()
            Glide.with(itemView.context)
                .load(product.image)
                .placeholder(R.drawable.event_banner_placeholder)
                .into(binding.productImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductViewHolder(
        ViewPurchasedProductsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) = holder.bind(products[position])

    override fun getItemCount() = products.size
}
