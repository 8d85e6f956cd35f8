/*
 * Exposes one NavDirections with no arguments, built from action_wallet_pix_to_profile_screen, for
 * navigating away from this fragment.
 */
package com.jalneno.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalneno.R

class WalletDepositPixFragmentDirections private constructor() {
    companion object {
        fun actionWalletPixToProfileScreen(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_wallet_pix_to_profile_screen)
        }
    }
}
