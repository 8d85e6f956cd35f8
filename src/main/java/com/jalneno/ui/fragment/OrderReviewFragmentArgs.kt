/*
 * Carries the three navigation arguments of the order review screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "eventId", "selectedDate" and "seatsToken". The
 * writers toBundle and toSavedStateHandle and the readers fromBundle and fromSavedStateHandle must
 * agree on these keys, so renaming one means changing all four. On read, eventId and selectedDate
 * are required and throw IllegalArgumentException when missing or null, while seatsToken falls
 * back to null. EventDate is stored as Parcelable if it implements that interface, otherwise as
 * Serializable, and any method that handles it throws UnsupportedOperationException if it is
 * neither.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.data.model.tickets.EventDate
import java.io.Serializable

data class OrderReviewFragmentArgs(
    val eventId: String,
    val selectedDate: EventDate,
    val seatsToken: String? = null
) : NavArgs {
    /**
     * A cast only runs after isAssignableFrom has shown that EventDate implements the target
     * interface. Parcelable is tested first, so it decides the storage form when EventDate
     * implements both.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        if (Parcelable::class.java.isAssignableFrom(EventDate::class.java)) {
            result.putParcelable("selectedDate", this.selectedDate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventDate::class.java)) {
            result.putSerializable("selectedDate", this.selectedDate as Serializable)
        } else {
            throw UnsupportedOperationException(EventDate::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null seatsToken is still written, so the key exists and fromBundle reads back null
        // through getString. The missing-key branch also gives null, so either way the result is
        // the same.
        result.putString("seatsToken", this.seatsToken)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Mirrors toBundle key for key, so fromSavedStateHandle can read the result back with the
        // same rules.
        result.set("eventId", this.eventId)
        if (Parcelable::class.java.isAssignableFrom(EventDate::class.java)) {
            result.set("selectedDate", this.selectedDate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventDate::class.java)) {
            result.set("selectedDate", this.selectedDate as Serializable)
        } else {
            throw UnsupportedOperationException(EventDate::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("seatsToken", this.seatsToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderReviewFragmentArgs {
            // Pointing the bundle at this class's loader before any read lets it find the
            // EventDate class when "selectedDate" is unparcelled.
            bundle.classLoader = OrderReviewFragmentArgs::class.java.classLoader
            val __eventId : String?
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId")
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __selectedDate : EventDate?
            if (bundle.containsKey("selectedDate")) {
                if (Parcelable::class.java.isAssignableFrom(EventDate::class.java) ||
                        Serializable::class.java.isAssignableFrom(EventDate::class.java)) {
                    // bundle.get returns whatever Parcelable or Serializable was stored under the
                    // key. The cast to EventDate? throws ClassCastException if another type sits
                    // there.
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
            val __seatsToken : String?
            if (bundle.containsKey("seatsToken")) {
                __seatsToken = bundle.getString("seatsToken")
            } else {
                __seatsToken = null
            }
            return OrderReviewFragmentArgs(__eventId , __selectedDate , __seatsToken)
        }

        /**
         * Reads the same three keys with the same required and optional rules as fromBundle, and
         * throws the same exceptions.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderReviewFragmentArgs {
            val __eventId : String?
            if (savedStateHandle.contains("eventId")) {
                __eventId = savedStateHandle["eventId"]
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __selectedDate : EventDate?
            if (savedStateHandle.contains("selectedDate")) {
                // This repeats the write side's interface check, so an EventDate implementing
                // neither interface throws UnsupportedOperationException even when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(EventDate::class.java) ||
                        Serializable::class.java.isAssignableFrom(EventDate::class.java)) {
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
            val __seatsToken : String?
            if (savedStateHandle.contains("seatsToken")) {
                __seatsToken = savedStateHandle["seatsToken"]
            } else {
                __seatsToken = null
            }
            return OrderReviewFragmentArgs(__eventId , __selectedDate , __seatsToken)
        }
    }
}
