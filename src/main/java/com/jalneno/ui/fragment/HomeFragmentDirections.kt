/*
 * Builds the navigation requests that leave the home screen, each pairing an action resource id
 * with a Bundle of arguments for its destination. Callers use only the companion functions, which
 * return the NavDirections interface and keep the private data classes hidden. A NavController
 * then reads getActionId and getArguments to make the move. Each request is built fresh from its
 * arguments, and no state is shared between calls.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalneno.R

/**
 * The private constructor stops this class from being instantiated, so it only holds its nested
 * types and companion.
 */
class HomeFragmentDirections private constructor() {
  /**
   * As a data class, two requests with the same agencyId compare equal.
   */
  private data class ActionHomeScreenToAgencyDetailScreen(
    public val agencyId: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeScreen_to_agencyDetailScreen

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // This key must match the argument name the destination reads, or the destination finds
        // nothing under it.
        result.putString("agencyId", this.agencyId)
        return result
      }
  }

  private data class ActionHomeScreenToEventDetailScreen(
    public val eventId: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeScreen_to_eventDetailScreen

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
      }
  }

  private data class ActionHomeScreenToEventGroupDetailScreen(
    public val eventId: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeScreen_to_eventGroupDetailScreen

    /**
     * Uses the same eventId key as the event detail action, and only the action id differs, which
     * selects the group destination.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        return result
      }
  }

  private data class ActionHomeScreenToLocationFilteredScreen(
    public val city: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeScreen_to_locationFilteredScreen

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("city", this.city)
        return result
      }
  }

  private data class ActionHomeScreenToSearchFilteredScreen(
    public val showKeyboard: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeScreen_to_searchFilteredScreen

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // This value is written on every call, so the destination receives false when the caller
        // passes nothing.
        result.putBoolean("showKeyboard", this.showKeyboard)
        return result
      }
  }

  public companion object {
    public fun actionHomeScreenToLocationFilteredScreen(city: String): NavDirections =
        ActionHomeScreenToLocationFilteredScreen(city)

    public fun actionHomeScreenToSearchFilteredScreen(showKeyboard: Boolean = false): NavDirections
        = ActionHomeScreenToSearchFilteredScreen(showKeyboard)

    public fun actionHomeScreenToEventDetailScreen(eventId: String): NavDirections =
        ActionHomeScreenToEventDetailScreen(eventId)

    public fun actionHomeScreenToEventGroupDetailScreen(eventId: String): NavDirections =
        ActionHomeScreenToEventGroupDetailScreen(eventId)

    /**
     * This destination takes no arguments, so the library's action-only directions are used, and
     * they carry an empty Bundle.
     */
    public fun actionHomeScreenToAgenciesScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreen_to_agenciesScreen)

    public fun actionHomeScreenToAgencyDetailScreen(agencyId: String): NavDirections =
        ActionHomeScreenToAgencyDetailScreen(agencyId)
  }
}
