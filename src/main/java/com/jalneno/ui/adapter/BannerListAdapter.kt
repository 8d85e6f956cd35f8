package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.model.tickets.Banner
import com.data.model.tickets.Event
import com.jalneno.R
import com.jalneno.databinding.ViewBannerListItemBinding
import com.jalneno.extensions.dpToPixel
import kotlin.math.roundToInt

/**
 * Home banners; a click reports the banner's event. The given list is copied, so it may be
 * read-only.
 */
class BannerListAdapter(
    bannerList: List<Banner>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<BannerListAdapter.BannerViewHolder>() {

    /**
     * This is the adapter's own mutable copy: addItems and clearItems change it, never the
     * caller's list.
     */
    private val bannerList: MutableList<Banner> = bannerList.toMutableList()

    interface OnItemClickListener {
        fun onBannerSelected(event: Event)
    }

    inner class BannerViewHolder(
        private val binding: ViewBannerListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Sized once per holder from the screen width, not the parent, so every banner has the
            // same size.
            setBannerSize()
        }

        fun bind(banner: Banner) {
            Glide.with(binding.banner.context)
                .load(banner.image)
                .placeholder(R.drawable.event_banner_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .into(binding.banner)

            binding.root.setOnClickListener {
                listener.onBannerSelected(banner.event)
            }
        }

        /**
         * Same size as the home screen's banner shimmer: the screen width minus 40dp, 1.9:1.
         */
        private fun setBannerSize() {
            val context = itemView.context
            // For example, a 1080 px screen where 40dp is 120 px gives a width of 960 and a height
            // of 960 / 1.9 ≈ 505.26, rounded to 505.
            val width = context.resources.displayMetrics.widthPixels - 40.dpToPixel(context)
            binding.banner.layoutParams.width = width
            binding.banner.layoutParams.height = (width / 1.9).roundToInt()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding =
            ViewBannerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(bannerList[position])
    }

    override fun getItemCount(): Int {
        return bannerList.size
    }

    fun addItems(banners: List<Banner>) {
        // Read before adding so the notified range starts at the first appended banner.
        val start = bannerList.size
        bannerList.addAll(banners)
        notifyItemRangeInserted(start, banners.size)
    }

    fun clearItems() {
        // Counted before clear(), after which the size would be 0.
        val count = bannerList.size
        bannerList.clear()
        notifyItemRangeRemoved(0, count)
    }
}
