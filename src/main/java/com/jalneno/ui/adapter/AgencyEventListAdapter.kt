package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.model.tickets.server.EventResult
import com.jalneno.R
import com.jalneno.databinding.ViewAgencyEventListItemBinding

/**
 * Event rows of an agency's page and of the liked events: banner, name, date and place, as the
 * server sends them.
 */
class AgencyEventListAdapter(
    private val eventList: MutableList<EventResult>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<AgencyEventListAdapter.EventViewHolder>() {

    interface OnItemClickListener {
        fun onEventSelected(event: EventResult)
    }

    inner class EventViewHolder(
        private val binding: ViewAgencyEventListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set again on every bind, so a recycled row reports the event it now
         * shows, not an earlier one.
         */
        fun bind(event: EventResult) {
            binding.textEventListItemTitle.text = event.name
            binding.textEventListItemSubtitle.text = event.date_event
            binding.textEventListItemPlace.text = event.event_address.place

            // The banner is preferred, and the cover is loaded only when banner is null. The
            // placeholder shows until a load completes.
            Glide.with(binding.eventBanner.context)
                .load(event.banner ?: event.cover)
                .placeholder(R.drawable.event_banner_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .into(binding.eventBanner)

            binding.root.setOnClickListener { listener.onEventSelected(event) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding =
            ViewAgencyEventListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // The adapter has no add or clear of its own, so whoever holds eventList must announce its
        // changes.
        holder.bind(eventList[position])
    }

    override fun getItemCount(): Int = eventList.size
}
