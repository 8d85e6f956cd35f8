/*
 * Builds the two navigation actions that lead away from the agency detail screen, one to a single
 * event and one to an event group. Each action pairs its navigation action id with a Bundle that
 * holds the event id under "eventId". Callers see only the NavDirections values returned by the
 * companion factories.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

/**
 * The private constructor and the private action classes leave the companion factories as the only
 * way to build an action.
 */
class AgencyDetailFragmentDirections private constructor() {
  private data class ActionAgencyDetailScreenToEventDetailScreen(
    val eventId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_agencyDetailScreen_to_eventDetailScreen

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
      }
  }

  private data class ActionAgencyDetailScreenToEventGroupDetailScreen(
    val eventId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_agencyDetailScreen_to_eventGroupDetailScreen

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
      }
  }

  companion object {
    fun actionAgencyDetailScreenToEventDetailScreen(eventId: String): NavDirections =
        ActionAgencyDetailScreenToEventDetailScreen(eventId)

    fun actionAgencyDetailScreenToEventGroupDetailScreen(eventId: String): NavDirections =
        ActionAgencyDetailScreenToEventGroupDetailScreen(eventId)
  }
}
