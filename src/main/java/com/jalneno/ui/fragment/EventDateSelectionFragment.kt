/*
 * Shows the event's dates in a list and, when one is tapped, moves on to either a seat map or a
 * ticket selection screen. Everything it shows and passes on comes from its navigation arguments.
 * The dates go to the adapter, and the adapter reports taps back to onDateSelected. There the
 * seatsEnabled argument picks the destination, and the chosen date travels on with the event id
 * and name.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.data.model.tickets.EventDate
import com.jalneno.databinding.FragmentEventDateSelectionBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.ui.adapter.EventDateSelectionAdapter
import com.jalneno.view.EventDateSelectionView

class EventDateSelectionFragment : BaseFragment<FragmentEventDateSelectionBinding>(),
    EventDateSelectionView, EventDateSelectionAdapter.OnItemClickListener {

    /**
     * The navArgs delegate parses the fragment's arguments through
     * EventDateSelectionFragmentArgs.fromBundle on first access, so a missing required key throws
     * at that point.
     */
    private val args: EventDateSelectionFragmentArgs by navArgs()

    private val eventId by lazy { args.eventId }
    private val eventName by lazy { args.eventName }
    /**
     * The array is copied to a List once, on first use, because the adapter is given a List.
     */
    private val eventDates by lazy { args.eventDates.toList() }
    private val seatsEnabled by lazy { args.seatsEnabled }

    override fun getViewBinding(): FragmentEventDateSelectionBinding =
        FragmentEventDateSelectionBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDateSelectionList()
    }

    private fun initDateSelectionList() {
        // Passing this fragment as the listener is what routes each tap on a date to
        // onDateSelected.
        binding.recyclerEventDates.adapter = EventDateSelectionAdapter(eventDates, this)
    }

    private fun showSeatSelectionScreen(selectedDate: EventDate) {
        findNavController().safeNavigate(
            EventDateSelectionFragmentDirections.actionEventDateSelectionScreenToSeatsMapScreen(
                eventId,
                selectedDate,
                eventName
            )
        )
    }


    private fun showTicketSelectionScreen(selectedDate: EventDate) {
        findNavController().safeNavigate(
            EventDateSelectionFragmentDirections.actionEventDateSelectionScreenToTicketSelectionScreen(
                eventId,
                eventName,
                selectedDate
            )
        )
    }

    override fun onDateSelected(date: EventDate) {
        // For example, seatsEnabled true sends the date to the seat map, and false sends it to
        // ticket selection.
        if (seatsEnabled) {
            showSeatSelectionScreen(date)
        } else {
            showTicketSelectionScreen(date)
        }
    }
}
