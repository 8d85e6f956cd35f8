package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.model.store.Store
import com.jalneno.R
import com.jalneno.databinding.ViewStoreListItemBinding
import com.jalneno.extensions.gone
import com.jalneno.extensions.visible

/**
 * Store rows of the stores screen: logo, name and a carousel of the products the list sent with
 * the store; a click on the row opens the store, one on a product reports it to productListener.
 * The adapter adds to and clears the list it is given.
 */
class StoreListAdapter(
    private val storeList: MutableList<Store>,
    private val storeListener: OnItemClickListener,
    private val productListener: ProductListAdapter.OnItemClickListener
) : RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {

    interface OnItemClickListener {
        fun onStoreSelected(store: Store)
    }

    inner class StoreViewHolder(
        private val binding: ViewStoreListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(store: Store) {
            binding.storeTitle.text = store.name

            // A store sent without products, or without an id to report them under, has no carousel.
            val products = store.products
            if (products.isNullOrEmpty() || store.storeId == null) {
                // The hidden carousel keeps the adapter of the store bound before; the next store
                // with products replaces it.
                binding.productListRecycler.gone()
            } else {
                // Each bind builds a new carousel adapter over its own copy of the products, so
                // changes made through it do not reach store.products.
                binding.productListRecycler.adapter =
                    ProductListAdapter(products.toMutableList(), productListener, true, store.storeId)
                binding.productListRecycler.visible()
            }

            // The placeholder shows while the logo loads; circleCrop makes the logo round.
            Glide.with(binding.agencyLogo.context)
                .load(store.logo)
                .placeholder(R.drawable.agency_logo_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .circleCrop()
                .into(binding.agencyLogo)

            binding.root.setOnClickListener {
                storeListener.onStoreSelected(store)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding =
            ViewStoreListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(storeList[position])
    }

    override fun getItemCount(): Int {
        return storeList.size
    }

    /**
     * start is taken before addAll so the notified range covers only the new stores: 10 held and 5
     * added notifies positions 10 to 14.
     */
    fun addItems(stores: List<Store>) {
        val start = storeList.size
        storeList.addAll(stores)
        notifyItemRangeInserted(start, stores.size)
    }

    fun clearItems() {
        // count is read before clear because the removed range is the old size; an empty list
        // notifies a range of zero.
        val count = storeList.size
        storeList.clear()
        notifyItemRangeRemoved(0, count)
    }
}
