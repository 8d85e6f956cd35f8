/*
 * Navigates only when the current destination defines the requested action, and returns whether
 * navigation happened.
 */
package com.jalneno.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.safeNavigate(navDirection: NavDirections): Boolean {
    currentDestination?.getAction(navDirection.actionId)?.run {
        navigate(navDirection)
        return true
    }
    return false
}
