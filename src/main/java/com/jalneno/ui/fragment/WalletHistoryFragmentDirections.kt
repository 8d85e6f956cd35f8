/*
 * Builds the NavDirections for the action from wallet history to deposit, with walletBalance as
 * its only argument.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

class WalletHistoryFragmentDirections private constructor() {
    /**
     * Private, so callers get it only as NavDirections from the factory. getArguments builds a new
     * Bundle with walletBalance under its key on each call.
     */
    private data class ActionWalletHistoryToWalletDeposit(val walletBalance: String) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_wallet_history_to_wallet_deposit

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("walletBalance", this.walletBalance)
                return result
            }

    }

    companion object {
        fun actionWalletHistoryToWalletDeposit(walletBalance: String): NavDirections {
            return ActionWalletHistoryToWalletDeposit(walletBalance)
        }
    }
}
