/*
 * Carries the ticket selection screen's three arguments (event id, event name and chosen date)
 * into and out of a Bundle or a SavedStateHandle. The two writers use the same three key strings
 * that the two readers look up, so a key renamed in one method must be renamed in all four.
 * Whether the date is stored as Parcelable or Serializable is decided from the EventDate class,
 * not from the instance. The readers throw IllegalArgumentException for a missing key or a null
 * value, so reading back succeeds only when all three arguments are present.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.data.model.tickets.EventDate
import java.io.Serializable

data class TicketSelectionFragmentArgs(
  val eventId: String,
  val eventName: String,
  val selectedDate: EventDate
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventId", this.eventId)
    result.putString("eventName", this.eventName)
    // Parcelable is tested first, so a type that implements both interfaces is written as
    // Parcelable. Because the test looks only at the class, an EventDate that implements neither
    // makes every call throw.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same keys as toBundle, so fromSavedStateHandle can read back what this method
    // writes.
    result.set("eventId", this.eventId)
    result.set("eventName", this.eventName)
    if (Parcelable::class.java.isAssignableFrom(EventDate::class.java)) {
      result.set("selectedDate", this.selectedDate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EventDate::class.java)) {
      result.set("selectedDate", this.selectedDate as Serializable)
    } else {
      throw UnsupportedOperationException(EventDate::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TicketSelectionFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read, so the
      // stored EventDate is unparcelled with a loader that can see its class.
      bundle.classLoader = TicketSelectionFragmentArgs::class.java.classLoader
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __eventName : String?
      if (bundle.containsKey("eventName")) {
        __eventName = bundle.getString("eventName")
        if (__eventName == null) {
          throw IllegalArgumentException("Argument \"eventName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventName\" is missing and does not have an android:defaultValue")
      }
      val __selectedDate : EventDate?
      if (bundle.containsKey("selectedDate")) {
        if (Parcelable::class.java.isAssignableFrom(EventDate::class.java) ||
            Serializable::class.java.isAssignableFrom(EventDate::class.java)) {
          // bundle.get returns the stored value whether it was written as Parcelable or
          // Serializable. The cast to EventDate? then turns it into the date.
          __selectedDate = bundle.get("selectedDate") as EventDate?
        } else {
          throw UnsupportedOperationException(EventDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedDate == null) {
          throw IllegalArgumentException("Argument \"selectedDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
      }
      // Each null path has already thrown, so all three values are non-null here.
      return TicketSelectionFragmentArgs(__eventId, __eventName, __selectedDate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TicketSelectionFragmentArgs {
      // Applies the same key-by-key checks as fromBundle but sets no class loader.
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __eventName : String?
      if (savedStateHandle.contains("eventName")) {
        __eventName = savedStateHandle["eventName"]
        if (__eventName == null) {
          throw IllegalArgumentException("Argument \"eventName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventName\" is missing and does not have an android:defaultValue")
      }
      val __selectedDate : EventDate?
      if (savedStateHandle.contains("selectedDate")) {
        if (Parcelable::class.java.isAssignableFrom(EventDate::class.java) ||
            Serializable::class.java.isAssignableFrom(EventDate::class.java)) {
          __selectedDate = savedStateHandle.get<EventDate?>("selectedDate")
        } else {
          throw UnsupportedOperationException(EventDate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedDate == null) {
          throw IllegalArgumentException("Argument \"selectedDate\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
      }
      return TicketSelectionFragmentArgs(__eventId, __eventName, __selectedDate)
    }
  }
}
