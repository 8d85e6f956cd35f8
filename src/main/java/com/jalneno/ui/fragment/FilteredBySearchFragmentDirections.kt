/*
 * Builds the NavDirections for the two screens the search list opens: event detail and event group
 * detail. Each carries the event id as a String under "eventId", together with its action id from
 * R. The private constructor and the private action classes leave the companion functions as the
 * only way to create them.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

class FilteredBySearchFragmentDirections private constructor() {
    /**
     * Data class, so two actions with the same eventId compare equal.
     */
    private data class ActionSearchFilteredToEventDetailScreen(
        val eventId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_searchFiltered_to_eventDetailScreen

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The key "eventId" must match the argument name that the destination reads.
                result.putString("eventId", this.eventId)
                return result
            }
    }

    private data class ActionSearchFilteredToEventGroupDetailScreen(
        val eventId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_searchFiltered_to_eventGroupDetailScreen

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface, so callers see only the action id and the
         * arguments.
         */
        fun actionSearchFilteredToEventDetailScreen(eventId: String): NavDirections =
                ActionSearchFilteredToEventDetailScreen(eventId)

        fun actionSearchFilteredToEventGroupDetailScreen(eventId: String): NavDirections =
                ActionSearchFilteredToEventGroupDetailScreen(eventId)
    }
}
