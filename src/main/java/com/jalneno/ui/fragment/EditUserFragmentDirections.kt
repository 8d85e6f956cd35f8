/*
 * Supplies the argument-free navigation action from the edit screen to the profile screen as
 * NavDirections.
 */
package com.jalneno.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalneno.R

class EditUserFragmentDirections private constructor() {
    companion object {
        fun actionEditToProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.action_edit_to_profile)
    }
}
