/*
 * Builds the NavDirections objects used to navigate away from the profile screen. Actions without
 * arguments are wrapped in ActionOnlyNavDirections, which carries only the action id. Both wallet
 * actions instead use private data classes that put the balance string into the argument Bundle
 * under the key "walletBalance".
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalneno.R

/**
 * The private constructor prevents instances, so callers use only the companion's factory
 * functions.
 */
class ProfileFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same balance are equal.
     */
    private data class ActionProfileToWalletDeposit(val walletBalance: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_wallet_deposit

        override fun getArguments(): Bundle {
                // A fresh Bundle is built on each call, so changes to one returned Bundle do not
                // affect later ones.
                val result = Bundle()
                result.putString("walletBalance", this.walletBalance)
                return result
            }
    }

    private data class ActionProfileToWalletHistory(val walletBalance: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_wallet_history

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("walletBalance", this.walletBalance)
                return result
            }
    }

    companion object {
        fun actionProfileToEdit(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_edit)

        fun actionProfileToMyCards(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_my_cards)

        /**
         * The balance is passed as a String and stored unchanged.
         */
        fun actionProfileToWalletDeposit(walletBalance: String): NavDirections = ActionProfileToWalletDeposit(walletBalance)

        fun actionProfileToWalletHistory(walletBalance: String): NavDirections = ActionProfileToWalletHistory(walletBalance)

        fun actionProfileToDeleteAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_delete_account)

        fun actionProfileToLikedEvents(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_liked_events)

        fun actionProfileToLikedAgencies(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_liked_agencies)
    }
}
