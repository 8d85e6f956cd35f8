/*
 * Builds the two navigation actions that leave the date selection screen: one to the seat map and
 * one to ticket selection. Each action is a private data class implementing NavDirections. It
 * pairs a resource action id with a Bundle of arguments that is built each time getArguments is
 * called. Callers reach these actions only through the companion factory functions and see only
 * the NavDirections type.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.data.model.tickets.EventDate
import com.jalneno.R
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, and only its companion is used.
 */
class EventDateSelectionFragmentDirections private constructor() {
  private data class ActionEventDateSelectionScreenToSeatsMapScreen(
    val eventId: String,
    val selectedDate: EventDate,
    val eventName: String
  ) : NavDirections {
    /**
     * The navigation controller resolves this action id against the graph from the current
     * destination.
     */
    override fun getActionId(): Int = R.id.action_eventDateSelectionScreen_to_seatsMapScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        // The storage form is chosen at runtime from EventDate's class. Parcelable is checked
        // first, so it wins if both interfaces apply. If neither applies, the exception is thrown
        // when the arguments are built, during navigation.
        if (Parcelable::class.java.isAssignableFrom(EventDate::class.java)) {
          result.putParcelable("selectedDate", this.selectedDate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventDate::class.java)) {
          result.putSerializable("selectedDate", this.selectedDate as Serializable)
        } else {
          throw UnsupportedOperationException(EventDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Bundle entries are identified by key, so it makes no difference that this action's
        // constructor puts the date before the name.
        result.putString("eventName", this.eventName)
        return result
      }
  }

  private data class
      ActionEventDateSelectionScreenToTicketSelectionScreen(
    val eventId: String,
    val eventName: String,
    val selectedDate: EventDate
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_eventDateSelectionScreen_to_ticketSelectionScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putString("eventName", this.eventName)
        if (Parcelable::class.java.isAssignableFrom(EventDate::class.java)) {
          result.putParcelable("selectedDate", this.selectedDate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventDate::class.java)) {
          result.putSerializable("selectedDate", this.selectedDate as Serializable)
        } else {
          throw UnsupportedOperationException(EventDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The parameter order differs between the two factories. Here the name comes before the date,
     * while the seat map action takes the date before the name. eventId and eventName are both
     * String, so swapping them compiles and sends the wrong values.
     */
    fun actionEventDateSelectionScreenToTicketSelectionScreen(
      eventId: String,
      eventName: String,
      selectedDate: EventDate
    ): NavDirections = ActionEventDateSelectionScreenToTicketSelectionScreen(eventId, eventName,
        selectedDate)

    fun actionEventDateSelectionScreenToSeatsMapScreen(
      eventId: String,
      selectedDate: EventDate,
      eventName: String
    ): NavDirections = ActionEventDateSelectionScreenToSeatsMapScreen(eventId, selectedDate,
        eventName)
  }
}
