package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.model.store.Store
import com.jalneno.R
import com.jalneno.databinding.ViewHomeStoreListItemBinding
import com.jalneno.extensions.gone

/**
 * Store cards of the home screen: the store banner with its logo on top. Store carries no price,
 * so the card's price texts are hidden. The adapter adds to and clears the list it is given.
 */
class HomeStoreListAdapter(
    private val storeList: MutableList<Store>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<HomeStoreListAdapter.HomeStoreViewHolder>() {

    interface OnItemClickListener {
        fun onStoreSelected(store: Store)
    }

    inner class HomeStoreViewHolder(
        private val binding: ViewHomeStoreListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Hidden once when the holder is made. bind never shows them, so recycled cards keep
            // them hidden.
            binding.priceFrom.gone()
            binding.productPrice.gone()
        }

        fun bind(store: Store) {
            // Two independent loads: the banner fills the card with centerCrop, and the logo is
            // cut to a circle. Each has its own placeholder while loading.
            Glide.with(binding.productImage.context)
                .load(store.banner)
                .placeholder(R.drawable.event_banner_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .into(binding.productImage)

            Glide.with(binding.agencyLogo.context)
                .load(store.logo)
                .placeholder(R.drawable.agency_logo_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .circleCrop()
                .into(binding.agencyLogo)

            binding.root.setOnClickListener {
                listener.onStoreSelected(store)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeStoreViewHolder {
        val binding =
            ViewHomeStoreListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeStoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeStoreViewHolder, position: Int) {
        holder.bind(storeList[position])
    }

    override fun getItemCount(): Int {
        return storeList.size
    }

    fun addItems(stores: List<Store>) {
        // Read before adding so the notified range starts at the first appended store.
        val start = storeList.size
        storeList.addAll(stores)
        notifyItemRangeInserted(start, stores.size)
    }

    fun clearItems() {
        // Counted before clear(), after which the size is 0 and would announce nothing.
        val count = storeList.size
        storeList.clear()
        notifyItemRangeRemoved(0, count)
    }
}
