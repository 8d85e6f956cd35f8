/*
 * Holds the three required arguments of the seat map screen and converts them to and from a Bundle
 * or a SavedStateHandle. All four methods share the keys "eventId", "eventName" and
 * "selectedDate", so a rename must be made in each of them. selectedDate is stored as Parcelable
 * when EventDate implements it, otherwise as Serializable, and any other type throws
 * UnsupportedOperationException. The readers throw IllegalArgumentException when a key is missing
 * or holds null, checking eventId, then eventName, then selectedDate.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.data.model.tickets.EventDate
import java.io.Serializable

/**
 * No field has a default, so every reader must find all three keys.
 */
data class SeatsMapFragmentArgs(
  val eventId: String,
  val eventName: String,
  val selectedDate: EventDate
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventId", this.eventId)
    result.putString("eventName", this.eventName)
    // The test is on the class, not the instance; Parcelable is tried first, so a type that
    // implements both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(EventDate::class.java)) {
      result.putParcelable("selectedDate", this.selectedDate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EventDate::class.java)) {
      result.putSerializable("selectedDate", this.selectedDate as Serializable)
    } else {
      // The two strings are already in the bundle by now, but the bundle is never returned.
      throw UnsupportedOperationException(EventDate::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-first rule as toBundle, so both forms read back
   * alike.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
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
    fun fromBundle(bundle: Bundle): SeatsMapFragmentArgs {
      // Setting the class loader lets the bundle unmarshal a Parcelable EventDate with the app's
      // classes.
      bundle.setClassLoader(SeatsMapFragmentArgs::class.java.classLoader)
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        // A key that is present but null gets a different message from a missing key.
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
          // A stored value of another type fails this cast with ClassCastException, not
          // IllegalArgumentException.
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
      // Reached only when all three values are non-null, which the checks above guarantee.
      return SeatsMapFragmentArgs(__eventId, __eventName, __selectedDate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SeatsMapFragmentArgs {
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        // The handle returns the stored object as is, with no class loader step; its type comes
        // from the declared String?.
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
          // The type check only confirms that EventDate could have been stored; the value itself
          // is taken as is.
          __selectedDate = savedStateHandle["selectedDate"]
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
      // Mirrors fromBundle, so both paths return equal args for the same stored values.
      return SeatsMapFragmentArgs(__eventId, __eventName, __selectedDate)
    }
  }
}
