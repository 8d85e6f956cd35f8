/*
 * Builds the four navigation actions that lead away from the event detail screen. Each action is a
 * private data class that pairs a fixed action id with a Bundle of its arguments. The Bundle is
 * built on each call to getArguments, not when the action is created. Callers get these actions
 * only through the companion factories, which return them typed as plain NavDirections. The two
 * actions that take a single EventDate choose Parcelable or Serializable storage at run time,
 * while the date list is always written as a Parcelable array.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.data.model.tickets.EventDate
import com.jalneno.R
import java.io.Serializable

/**
 * The constructor is private, so this class is never instantiated, and the companion functions are
 * the only entry point.
 */
class EventDetailFragmentDirections private constructor() {
  /**
   * As a data class, equality and hashCode come from all three fields, so two actions built with
   * the same event and date compare equal.
   */
  private data class ActionEventDetailScreenToTicketSelectionScreen(
    val eventId: String,
    val eventName: String,
    val selectedDate: EventDate
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_eventDetailScreen_to_ticketSelectionScreen

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putString("eventName", this.eventName)
        // Checks EventDate's class rather than the value. Parcelable is tried first, so a type
        // that implements both interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(EventDate::class.java)) {
          result.putParcelable("selectedDate", this.selectedDate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventDate::class.java)) {
          result.putSerializable("selectedDate", this.selectedDate as Serializable)
        } else {
          // Reached only when EventDate implements neither interface. The failure then shows up
          // when the arguments are requested, not when the action object is built.
          throw UnsupportedOperationException(EventDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionEventDetailScreenToEventDateSelectionScreen(
    val eventId: String,
    val eventName: String,
    val eventDates: Array<EventDate>,
    val seatsEnabled: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_eventDetailScreen_to_eventDateSelectionScreen

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putString("eventName", this.eventName)
        // The array goes straight to putParcelableArray with no run-time type check. The receiving
        // screen reads it back under "eventDates" as a Parcelable array.
        result.putParcelableArray("eventDates", this.eventDates)
        // The flag travels with the dates so that the next screen receives it together with them.
        result.putBoolean("seatsEnabled", this.seatsEnabled)
        return result
      }
  }

  private data class ActionEventDetailScreenToSeatsMapScreen(
    val eventId: String,
    val eventName: String,
    val selectedDate: EventDate
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_eventDetailScreen_to_seatsMapScreen

    /**
     * Uses the same argument keys and the same run-time storage choice as the ticket selection
     * action, and differs only in the action id it returns.
     */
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

  private data class ActionEventDetailScreenToAgencyDetailScreen(
    val agencyId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_eventDetailScreen_to_agencyDetailScreen

    /**
     * Only agencyId is sent, and none of the event fields reach the agency screen.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("agencyId", this.agencyId)
        return result
      }
  }

  /**
   * Each factory hands its parameters to the matching private class unchanged and returns it as
   * NavDirections, so callers can see only the action id and the Bundle.
   */
  companion object {
    fun actionEventDetailScreenToTicketSelectionScreen(
      eventId: String,
      eventName: String,
      selectedDate: EventDate
    ): NavDirections = ActionEventDetailScreenToTicketSelectionScreen(eventId, eventName,
        selectedDate)

    fun actionEventDetailScreenToEventDateSelectionScreen(
      eventId: String,
      eventName: String,
      eventDates: Array<EventDate>,
      seatsEnabled: Boolean
    ): NavDirections = ActionEventDetailScreenToEventDateSelectionScreen(eventId, eventName,
        eventDates, seatsEnabled)

    fun actionEventDetailScreenToSeatsMapScreen(
      eventId: String,
      eventName: String,
      selectedDate: EventDate
    ): NavDirections = ActionEventDetailScreenToSeatsMapScreen(eventId, eventName, selectedDate)

    fun actionEventDetailScreenToAgencyDetailScreen(agencyId: String): NavDirections =
        ActionEventDetailScreenToAgencyDetailScreen(agencyId)
  }
}
