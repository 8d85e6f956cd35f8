package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.model.store.Store
import com.jalneno.databinding.ViewProductListItemBinding
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.gone
import com.jalneno.extensions.visible
import kotlin.math.roundToInt

/**
 * Products of one store (storeId). A click reports the product id with that store id; a product
 * whose id is not a number is not clickable. With isHorizontal each item is 1/2.4 of the screen
 * wide, for a horizontal row.
 */
class ProductListAdapter(
    private val productList: MutableList<Store.Product>,
    private val listener: OnItemClickListener,
    private val isHorizontal: Boolean,
    private val storeId: Int
) : RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {

    /**
     * storeId is the one given to the adapter, the same for every row.
     */
    interface OnItemClickListener {
        fun onProductSelected(productId: Int, storeId: Int)
    }

    inner class ProductViewHolder(
        private val binding: ViewProductListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(product: Store.Product) {
            binding.productName.text = product.name

            // The API sends the price as a decimal string, e.g. "25.0000".
            val price = product.price?.replace(",", ".")?.toDoubleOrNull()
            // A missing or unparseable price hides both the "from" label and the price. Both
            // branches set visibility because holders are reused.
            if (price != null) {
                binding.productPrice.text = price.formatBRL()
                binding.priceFrom.visible()
                binding.productPrice.visible()
            } else {
                binding.priceFrom.gone()
                binding.productPrice.gone()
            }

            Glide.with(binding.productImage.context)
                .load(product.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .into(binding.productImage)

            val productId = product.productId?.toIntOrNull()
            // A product id that is not a number clears the listener. Otherwise a recycled row
            // would keep the previous product's click.
            if (productId != null) {
                binding.root.setOnClickListener {
                    listener.onProductSelected(productId, storeId)
                }
            } else {
                binding.root.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding =
            ViewProductListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (isHorizontal) {
            // For example, a 1080 px wide screen gives 1080 / 2.4 = 450 px per item, so two items
            // and part of a third are visible.
            binding.root.layoutParams.width =
                (parent.resources.displayMetrics.widthPixels / 2.4).roundToInt()
        }
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(productList[position])
    }

    override fun getItemCount(): Int {
        return productList.size
    }
}
