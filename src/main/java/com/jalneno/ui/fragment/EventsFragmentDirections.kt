/*
 * Builds the navigation actions that leave the events screen. Each action pairs an action id from
 * R.id with a Bundle holding its arguments. The nested data classes are private, so callers reach
 * them only as NavDirections through the companion's factory functions. Being data classes, two
 * actions with equal arguments compare equal.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

/**
 * The private constructor means the class is never instantiated and only groups the actions and
 * factories.
 */
class EventsFragmentDirections private constructor() {
    /**
     * showKeyboard defaults to false and is stored under the "showKeyboard" key.
     */
    private data class ActionEventsScreenToSearchFilteredScreen(val showKeyboard: Boolean = false) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_eventsScreen_to_searchFilteredScreen
        /**
         * A new Bundle is built on each call, so changing one result does not affect later ones.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("showKeyboard", this.showKeyboard)
                return result
            }
    }

    /**
     * The event id travels as a String, so EventsFragment converts it with toString before calling
     * the factory.
     */
    private data class ActionEventsScreenToEventDetailScreen(val eventId: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_eventsScreen_to_eventDetailScreen
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                return result
            }
    }

    /**
     * Uses the same "eventId" key as the detail action, but a different action id and destination.
     */
    private data class ActionEventsScreenToEventGroupDetailScreen(val eventId: String) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_eventsScreen_to_eventGroupDetailScreen
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                return result
            }
    }

    /**
     * Carries the city name under the "city" key.
     */
    private data class ActionEventListScreenToLocationFilteredScreen(val city: String) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_eventListScreen_to_locationFilteredScreen
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("city", this.city)
                return result
            }
    }

    /**
     * The factories return the NavDirections interface, so the concrete private classes never
     * leave this file.
     */
    companion object {
        fun actionEventsScreenToSearchFilteredScreen(showKeyboard: Boolean = false): NavDirections =
            ActionEventsScreenToSearchFilteredScreen(showKeyboard)

        fun actionEventsScreenToEventDetailScreen(eventId: String): NavDirections =
            ActionEventsScreenToEventDetailScreen(eventId)

        fun actionEventsScreenToEventGroupDetailScreen(eventId: String): NavDirections =
            ActionEventsScreenToEventGroupDetailScreen(eventId)

        fun actionEventListScreenToLocationFilteredScreen(city: String): NavDirections =
            ActionEventListScreenToLocationFilteredScreen(city)
    }
}
