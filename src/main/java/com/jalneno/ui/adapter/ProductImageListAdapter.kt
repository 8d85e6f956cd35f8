package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.data.model.store.ProductDetail
import com.jalneno.R
import com.jalneno.databinding.ViewProductImageListItemBinding

/**
 * The pages of a product's picture pager: one image each, its popup (full size) picture.
 */
class ProductImageListAdapter(
    private val imageList: List<ProductDetail.Image>
) : RecyclerView.Adapter<ProductImageListAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(
        private val binding: ViewProductImageListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * When popup is null the thumb is loaded instead. The placeholder shows while the image
         * loads.
         */
        fun bind(image: ProductDetail.Image) {
            Glide.with(binding.productBanner.context)
                .load(image.popup ?: image.thumb)
                .placeholder(R.drawable.event_banner_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .into(binding.productBanner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding =
            ViewProductImageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(imageList[position])
    }

    override fun getItemCount(): Int {
        return imageList.size
    }
}
