package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.model.tickets.Event
import com.jalneno.R
import com.jalneno.databinding.ViewEventListItemBinding
import com.jalneno.extensions.gone
import com.jalneno.extensions.visible
import kotlin.math.roundToInt

/**
 * Event rows: thumbnail, name, date and place, with the closed-sales overlay on events whose sales
 * have ended. The adapter adds to and clears the list it is given.
 */
class EventListAdapter(
    private val eventList: MutableList<Event>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<EventListAdapter.EventViewHolder>() {

    interface OnItemClickListener {
        fun onEventSelected(event: Event)
    }

    inner class EventViewHolder(
        private val binding: ViewEventListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Sized once per holder from the screen width, so all thumbnails match whatever the
            // row's parent.
            setThumbnailSize()
        }

        fun bind(event: Event) {
            binding.textEventListItemTitle.text = event.name
            binding.textEventListItemSubtitle.text = event.formattedDate
            // place is preferred; address fills in when place is null.
            binding.textEventListItemPlace.text = event.place ?: event.address

            // Both branches set the visibility, so a recycled row never keeps the overlay of an
            // earlier event.
            if (event.isClosedSales) {
                binding.closedSales.visible()
            } else {
                binding.closedSales.gone()
            }

            // The thumbnail is preferred; the full image is loaded only when thumbnailUrl is null.
            Glide.with(binding.imageEventListItemThumbnail.context)
                .load(event.thumbnailUrl ?: event.imageUrl)
                .placeholder(R.drawable.event_banner_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .into(binding.imageEventListItemThumbnail)

            binding.root.setOnClickListener {
                listener.onEventSelected(event)
            }
        }

        /**
         * Same size as the home screen's event shimmer: 1/2.4 of the screen width, 1.9:1.
         */
        private fun setThumbnailSize() {
            // For example, a 1080 px screen gives a width of 1080 / 2.4 = 450 and a height of 450
            // / 1.9 ≈ 236.84, rounded to 237.
            val width = (itemView.resources.displayMetrics.widthPixels / 2.4).roundToInt()
            binding.imageEventListItemThumbnail.layoutParams.width = width
            binding.imageEventListItemThumbnail.layoutParams.height = (width / 1.9).roundToInt()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding =
            ViewEventListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(eventList[position])
    }

    override fun getItemCount(): Int {
        return eventList.size
    }

    fun addItems(events: List<Event>) {
        // Read before adding so the inserted range begins at the first new event.
        val start = eventList.size
        eventList.addAll(events)
        notifyItemRangeInserted(start, events.size)
    }

    fun clearItems() {
        // Counted before clear(), since afterwards the size is 0 and no removal would be
        // announced.
        val count = eventList.size
        eventList.clear()
        notifyItemRangeRemoved(0, count)
    }
}
