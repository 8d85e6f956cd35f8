package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.model.tickets.Agency
import com.jalneno.R
import com.jalneno.databinding.ViewAgencyLogoItemBinding
import com.jalneno.extensions.gone
import com.jalneno.extensions.visible

/**
 * Agency logos, with a like mark on the agencies the user liked.
 *
 * - imageHeight: when given, the logo is sized imageHeight × imageHeight pixels (grid screens).
 * - listener / clickListener: both receive clicks; callers pass one of them.
 * - hasEventDetailMode / isVertical: the list is the page set of a ViewPager2 (event and event
 *   group detail), so each item fills the pager as ViewPager2 requires.
 * - animate: items fade in when bound.
 *
 * Clicks always report seeMore = false; this adapter shows no "see more" item. The adapter adds to
 * and clears the list it is given.
 */
class AgencyListAdapter(
    private val listAgencies: MutableList<Agency>,
    private val imageHeight: Int? = null,
    private val listener: OnItemClickListener? = null,
    private val clickListener: OnItemClickListener? = null,
    private val hasEventDetailMode: Boolean = false,
    private val isVertical: Boolean = false,
    private val animate: Boolean = false
) : RecyclerView.Adapter<AgencyListAdapter.AgencyViewHolder>() {

    interface OnItemClickListener {
        fun onAgencyClicked(agency: Agency?, seeMore: Boolean)
    }

    inner class AgencyViewHolder(
        private val binding: ViewAgencyLogoItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Sized once per holder as an imageHeight × imageHeight square, which recycled holders
            // keep. Without imageHeight the layout's own size stands.
            imageHeight?.let {
                binding.agencyLogo.layoutParams.width = it
                binding.agencyLogo.layoutParams.height = it
            }
        }

        fun bind(agency: Agency) {
            Glide.with(binding.agencyLogo.context)
                .load(agency.logo)
                .placeholder(R.drawable.agency_logo_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .circleCrop()
                .into(binding.agencyLogo)

            // Only an explicit true shows the mark; false and null both hide it, so recycled rows
            // never keep a stale mark.
            if (agency.user_liked == true) {
                binding.likeContainer.visible()
            } else {
                binding.likeContainer.gone()
            }

            // With both listeners null a click does nothing.
            binding.container.setOnClickListener {
                listener?.onAgencyClicked(agency, false)
                // The same object passed twice is told only once.
                if (clickListener !== listener) {
                    clickListener?.onAgencyClicked(agency, false)
                }
            }

            // Alpha is reset to 0 on each bind so a recycled row fades in again instead of staying
            // fully opaque.
            if (animate) {
                itemView.alpha = 0f
                itemView.animate().alpha(1f).setDuration(FADE_IN_DURATION_MS).start()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgencyViewHolder {
        val binding =
            ViewAgencyLogoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // ViewPager2 throws unless its pages are match_parent in both directions.
        if (hasEventDetailMode || isVertical) {
            binding.root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return AgencyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AgencyViewHolder, position: Int) {
        holder.bind(listAgencies[position])
    }

    override fun getItemCount(): Int {
        return listAgencies.size
    }

    fun addItems(agencies: List<Agency>) {
        // The size is read before adding so the range starts at the first new item. For example, 4
        // items plus 3 new notifies positions 4 to 6.
        val start = listAgencies.size
        listAgencies.addAll(agencies)
        notifyItemRangeInserted(start, agencies.size)
    }

    fun clearItems() {
        // Counted before clearing, since the size afterwards is 0 and would announce no removal.
        val count = listAgencies.size
        listAgencies.clear()
        notifyItemRangeRemoved(0, count)
    }

    private companion object {
        const val FADE_IN_DURATION_MS = 300L
    }
}
