/*
 * Wraps the one required eventId string for the event detail screen and moves it between this
 * typed object, a Bundle and a SavedStateHandle, always under the key "eventId". The sender calls
 * toBundle or toSavedStateHandle; the receiver rebuilds the object with fromBundle or
 * fromSavedStateHandle. Both of those throw IllegalArgumentException if the key is absent or holds
 * null.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EventDetailFragmentArgs(
  val eventId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventId", this.eventId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventId", this.eventId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventDetailFragmentArgs {
      // Sets this class's loader on the bundle before any value is read, so that unparcelling can
      // resolve classes.
      bundle.setClassLoader(EventDetailFragmentArgs::class.java.classLoader)
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        // A key that is present but mapped to null is rejected just like a missing key, because
        // the constructor takes a non-null String.
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return EventDetailFragmentArgs(__eventId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventDetailFragmentArgs {
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        // contains tests only for the key, so an explicit null stored under "eventId" gets past
        // the check above and is caught by the null check below.
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return EventDetailFragmentArgs(__eventId)
    }
  }
}
