/*
 * Builds the NavDirections for the two navigation actions out of the city-filtered screen. Each
 * action passes the event id as a String under "eventId". The data classes are private, so callers
 * get them only through the companion factories, and the private constructor keeps the outer class
 * from being instantiated.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

class FilteredByLocationFragmentDirections private constructor() {

    private data class ActionLocationFilteredToEventDetailScreen(
        val eventId: String,
    ) : NavDirections {

        /**
         * The action id from R selects which navigation graph action runs.
         */
        override fun getActionId(): Int = R.id.action_locationFiltered_to_eventDetailScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The destination reads the id under the "eventId" key.
                result.putString("eventId", this.eventId)
                return result
            }
    }

    private data class ActionLocationFilteredToEventGroupDetailScreen(
        val eventId: String
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_locationFiltered_to_eventGroupDetailScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface, so the concrete class stays private to this file.
         */
        fun actionLocationFilteredToEventDetailScreen(
            eventId: String,
        ): NavDirections = ActionLocationFilteredToEventDetailScreen(eventId)

        fun actionLocationFilteredToEventGroupDetailScreen(
            eventId: String,
        ): NavDirections = ActionLocationFilteredToEventGroupDetailScreen(eventId)
    }
}
