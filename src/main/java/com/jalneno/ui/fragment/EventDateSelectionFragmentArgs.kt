/*
 * Holds the four arguments of the date selection screen and converts them to and from a Bundle and
 * a SavedStateHandle under the same string keys. Every argument is required. Both readers throw
 * IllegalArgumentException when a key is missing or when a value that must not be null arrives as
 * null. The dates travel as an array of Parcelable and are cast back to EventDate one element at a
 * time.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.data.model.tickets.EventDate
import kotlin.jvm.JvmStatic

/**
 * Because this is a data class with an Array property, equals and hashCode compare the eventDates
 * array by reference, so two instances holding equal dates in different arrays are not equal.
 */
data class EventDateSelectionFragmentArgs(
  val eventId: String,
  val eventName: String,
  val eventDates: Array<EventDate>,
  val seatsEnabled: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventId", this.eventId)
    result.putString("eventName", this.eventName)
    // Stored as a Parcelable array, which fromBundle reads back with getParcelableArray and then
    // re-types element by element.
    result.putParcelableArray("eventDates", this.eventDates)
    result.putBoolean("seatsEnabled", this.seatsEnabled)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventId", this.eventId)
    result.set("eventName", this.eventName)
    // The array object itself is stored here, which is why fromSavedStateHandle reads it back as
    // Array<Parcelable>.
    result.set("eventDates", this.eventDates)
    result.set("seatsEnabled", this.seatsEnabled)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventDateSelectionFragmentArgs {
      // The Bundle needs the app's class loader to unparcel EventDate objects, since that class is
      // not part of the framework.
      bundle.classLoader = EventDateSelectionFragmentArgs::class.java.classLoader
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        // A key that is present but mapped to null still fails, with the "non-null" message rather
        // than the "missing" one.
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
      val __eventDates : Array<EventDate>?
      if (bundle.containsKey("eventDates")) {
        val eventDatesArray = bundle.getParcelableArray("eventDates")
        __eventDates = if (eventDatesArray != null) {
          // getParcelableArray returns Parcelable[], so the values are copied into a typed
          // EventDate array. Any element of another type throws ClassCastException here.
          Array(eventDatesArray.size) { index -> eventDatesArray[index] as EventDate }
        } else {
          null
        }
        if (__eventDates == null) {
          throw IllegalArgumentException("Argument \"eventDates\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventDates\" is missing and does not have an android:defaultValue")
      }
      val __seatsEnabled : Boolean
      if (bundle.containsKey("seatsEnabled")) {
        // getBoolean returns a primitive, so there is no null case here. If the key holds a
        // non-boolean value, Bundle returns its default, false.
        __seatsEnabled = bundle.getBoolean("seatsEnabled")
      } else {
        throw IllegalArgumentException("Required argument \"seatsEnabled\" is missing and does not have an android:defaultValue")
      }
      return EventDateSelectionFragmentArgs(__eventId, __eventName, __eventDates, __seatsEnabled)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EventDateSelectionFragmentArgs {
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
      val __eventDates : Array<EventDate>?
      if (savedStateHandle.contains("eventDates")) {
        // Each element is cast to EventDate in the same way as in fromBundle.
        val eventDatesArray = savedStateHandle.get<Array<Parcelable>>("eventDates")
        __eventDates = if (eventDatesArray != null) {
          Array(eventDatesArray.size) { index -> eventDatesArray[index] as EventDate }
        } else {
          null
        }
        if (__eventDates == null) {
          throw IllegalArgumentException("Argument \"eventDates\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventDates\" is missing and does not have an android:defaultValue")
      }
      val __seatsEnabled : Boolean?
      if (savedStateHandle.contains("seatsEnabled")) {
        // Unlike fromBundle, this value is read as a nullable Boolean, so a stored null can be
        // detected and rejected.
        __seatsEnabled = savedStateHandle["seatsEnabled"]
        if (__seatsEnabled == null) {
          throw IllegalArgumentException("Argument \"seatsEnabled\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seatsEnabled\" is missing and does not have an android:defaultValue")
      }
      return EventDateSelectionFragmentArgs(__eventId, __eventName, __eventDates, __seatsEnabled)
    }
  }
}
