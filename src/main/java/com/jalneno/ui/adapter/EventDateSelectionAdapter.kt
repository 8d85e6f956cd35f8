/*
 * Shows each event date's preformatted text and passes the tapped EventDate object back through
 * OnItemClickListener.
 */
package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.EventDate
import com.jalneno.databinding.ViewEventDateItemBinding

class EventDateSelectionAdapter(
    private var datesList: List<EventDate>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<EventDateSelectionAdapter.DateViewHolder>() {

    interface OnItemClickListener {
        fun onDateSelected(date: EventDate)
    }

    inner class DateViewHolder(private val binding: ViewEventDateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(date: EventDate) {
            // Uses dateFormatted exactly as provided; no date formatting happens in this adapter.
            binding.date.text = date.dateFormatted
            // The click listener is replaced on each bind, so a recycled row always reports the
            // date it currently displays.
            binding.root.setOnClickListener { listener.onDateSelected(date) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val binding =
            ViewEventDateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        holder.bind(datesList[position])
    }

    override fun getItemCount() = datesList.size

}
