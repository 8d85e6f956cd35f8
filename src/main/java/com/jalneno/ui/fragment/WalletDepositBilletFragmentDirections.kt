/*
 * Supplies the argument-free navigation action from the billet screen to the profile screen; the
 * private constructor leaves the companion factory as the only entry.
 */
package com.jalneno.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalneno.R

class WalletDepositBilletFragmentDirections private constructor() {
  companion object {
    fun actionWalletBilletToProfileScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wallet_billet_to_profile_screen)
  }
}
