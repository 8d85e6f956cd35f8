/*
 * Builds the navigation action from the agencies screen to the agency detail screen, with the
 * agency id placed in the arguments Bundle under "agencyId".
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

class AgenciesFragmentDirections private constructor() {
    /**
     * This class is private, so callers only ever get it as a NavDirections from the companion
     * factory.
     */
    private data class ActionAgenciesScreenToAgencyDetailScreen(val agencyId: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_agenciesScreen_to_agencyDetailScreen

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("agencyId", this.agencyId)
            return result
        }
    }

    companion object {
        fun actionAgenciesScreenToAgencyDetailScreen(agencyId: String): NavDirections =
                ActionAgenciesScreenToAgencyDetailScreen(agencyId)
    }
}
