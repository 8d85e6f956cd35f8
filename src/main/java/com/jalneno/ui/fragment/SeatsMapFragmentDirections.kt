/*
 * Packs the three values needed to go from the seats map to the checkout graph into a
 * NavDirections object. The companion factory builds a private data class, and the Navigation
 * component reads its action id and argument Bundle when it navigates.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.data.model.tickets.EventDate
import com.jalneno.R
import java.io.Serializable

class SeatsMapFragmentDirections private constructor() {
  private data class ActionSeatsMapScreenToCheckoutGraph(
    public val eventId: String,
    public val selectedDate: EventDate,
    public val seatsToken: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_seatsMapScreen_to_checkoutGraph

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", eventId)
        // The selected date is stored as a Parcelable when EventDate implements it, otherwise as a
        // Serializable. If it is neither, building the bundle throws instead of navigating.
        if (Parcelable::class.java.isAssignableFrom(EventDate::class.java)) {
          result.putParcelable("selectedDate", this.selectedDate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventDate::class.java)) {
          result.putSerializable("selectedDate", this.selectedDate as Serializable)
        } else {
          throw UnsupportedOperationException(EventDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("seatsToken", seatsToken)
        return result
      }
  }

  public companion object {
    public fun actionSeatsMapScreenToCheckoutGraph(
      eventId: String,
      selectedDate: EventDate,
      seatsToken: String
    ): NavDirections = ActionSeatsMapScreenToCheckoutGraph(eventId, selectedDate, seatsToken)
  }
}
