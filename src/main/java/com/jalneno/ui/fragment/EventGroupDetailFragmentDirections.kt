package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

/**
 * Typed actions out of the event group screen: to one of its events ("eventId") or to one of its
 * agencies ("agencyId"), each id as a String.
 */
class EventGroupDetailFragmentDirections private constructor() {
  /**
   * Private, so it is built only through the companion's action functions.
   */
  private data class ActionEventGroupDetailScreenToEventDetailScreen(
    val eventId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_eventGroupDetailScreen_to_eventDetailScreen

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the argument name the destination declares, or the event id is not
        // found there.
        result.putString("eventId", this.eventId)
        return result
      }
  }

  private data class ActionEventGroupDetailScreenToAgencyDetailScreen(
    val agencyId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_eventGroupDetailScreen_to_agencyDetailScreen

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the argument name the destination declares.
        result.putString("agencyId", this.agencyId)
        return result
      }
  }

  /**
   * The only way to build these actions, since their classes are private.
   */
  companion object {
    fun actionEventGroupDetailScreenToEventDetailScreen(eventId: String): NavDirections =
        ActionEventGroupDetailScreenToEventDetailScreen(eventId)

    fun actionEventGroupDetailScreenToAgencyDetailScreen(agencyId: String): NavDirections =
        ActionEventGroupDetailScreenToAgencyDetailScreen(agencyId)
  }
}
