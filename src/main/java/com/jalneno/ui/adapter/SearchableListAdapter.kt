package com.jalneno.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.server.CollegeResult
import com.jalneno.databinding.ViewSearchableListItemBinding
import java.text.Normalizer
import java.util.Locale

/**
 * A list that can be narrowed by typed text. Items are CollegeResult (shown by displayed_name) or
 * any other object (shown by toString(), e.g. state names). filteredList is what is shown and
 * fullList is what filter() searches; the adapter keeps its own copies of both.
 */
class SearchableListAdapter(
    filteredList: List<Any>,
    fullList: List<Any>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<SearchableListAdapter.SearchableViewHolder>() {

    /**
     * Copies are used so filtering never changes the caller's lists, and later changes to those
     * lists do not reach this adapter.
     */
    private val filteredList: MutableList<Any> = ArrayList(filteredList)
    private val fullList: List<Any> = ArrayList(fullList)

    interface OnItemClickListener {
        fun onItemSelected(item: Any)
    }

    inner class SearchableViewHolder(
        private val binding: ViewSearchableListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Any) {
            binding.name.text = labelOf(item)
            binding.item.setOnClickListener {
                listener.onItemSelected(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchableViewHolder {
        val binding = ViewSearchableListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SearchableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchableViewHolder, position: Int) {
        holder.bind(filteredList[position])
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    /**
     * Shows the items of the full list whose label contains query, ignoring case and accents
     * ("sao" finds "São Paulo"); a blank query shows the full list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun filter(query: String) {
        // The query is trimmed first, so a query of spaces only counts as empty and shows
        // everything.
        val normalizedQuery = normalize(query.trim())
        filteredList.clear()
        if (normalizedQuery.isEmpty()) {
            filteredList.addAll(fullList)
        } else {
            // filterTo appends to the just-cleared list, keeping the full list's order.
            fullList.filterTo(filteredList) { normalize(labelOf(it)).contains(normalizedQuery) }
        }
        // Any subset can change, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    private fun labelOf(item: Any): String = when (item) {
        is CollegeResult -> item.displayed_name.orEmpty()
        else -> item.toString()
    }

    /**
     * NFD splits "ã" into "a" plus a combining tilde, and DIACRITICS strips the tilde. Locale.ROOT
     * keeps case rules the same in every locale.
     */
    private fun normalize(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace(DIACRITICS, "")
            .lowercase(Locale.ROOT)

    private companion object {
        val DIACRITICS = Regex("\\p{M}+")
    }
}
