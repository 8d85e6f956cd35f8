package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the ticket detail screen: the ticket (the MyTicket as JSON) is required.
 */
data class TicketDetailFragmentArgs(
    val ticket: String
) : NavArgs {
    /**
     * The inverse of fromBundle: the ticket goes under the same key it is read from.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("ticket", this.ticket)
        return result
    }

    /**
     * The same argument for a SavedStateHandle, read back by fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["ticket"] = this.ticket
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketDetailFragmentArgs {
            bundle.setClassLoader(TicketDetailFragmentArgs::class.java.classLoader)
            val __ticket : String?
            if (bundle.containsKey("ticket")) {
                __ticket = bundle.getString("ticket")
                if (__ticket == null) {
                    throw IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue")
            }
            return TicketDetailFragmentArgs(__ticket)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TicketDetailFragmentArgs {
            val __ticket : String?
            if (savedStateHandle.contains("ticket")) {
                __ticket = savedStateHandle["ticket"]
                if (__ticket == null) {
                    throw IllegalArgumentException("Argument \"ticket\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticket\" is missing and does not have an android:defaultValue")
            }
            return TicketDetailFragmentArgs(__ticket)
        }
    }
}
