package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.data.model.store.StoreCategory
import com.jalneno.databinding.ViewStoreCategoryListItemBinding

/**
 * One row per category of a store: its name; a click reports the category.
 */
class StoreCategoryListAdapter(
    private val categoryList: List<StoreCategory>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<StoreCategoryListAdapter.CategoryViewHolder>() {

    interface OnItemClickListener {
        fun onCategorySelected(category: StoreCategory)
    }

    inner class CategoryViewHolder(
        private val binding: ViewStoreCategoryListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: StoreCategory) {
            // The category name goes into the layout's locationListItem view.
            binding.locationListItem.text = category.name
            // Each bind replaces the listener, so a recycled row reports the category it shows
            // now.
            binding.root.setOnClickListener { listener.onCategorySelected(category) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            ViewStoreCategoryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // The list is read on every bind and the adapter has no change methods, so it must stay as
        // given while shown.
        holder.bind(categoryList[position])
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }
}
