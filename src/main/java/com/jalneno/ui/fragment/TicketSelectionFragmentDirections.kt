/*
 * Builds the navigation action from the ticket selection screen to the checkout graph. The
 * companion factory is the only way to create the private action class. That class pairs the
 * action resource id with a fresh Bundle holding eventId and selectedDate; the event name is not
 * passed on.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.data.model.tickets.EventDate
import com.jalneno.R
import java.io.Serializable

class TicketSelectionFragmentDirections private constructor() {
  private data class ActionTicketSelectionScreenToCheckoutGraph(
    val eventId: String,
    val selectedDate: EventDate
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ticketSelectionScreen_to_checkoutGraph

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        // The Bundle is rebuilt on each call. Parcelable is preferred over Serializable, as in the
        // screen's own argument class.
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
    fun actionTicketSelectionScreenToCheckoutGraph(eventId: String, selectedDate: EventDate):
        NavDirections = ActionTicketSelectionScreenToCheckoutGraph(eventId, selectedDate)
  }
}
