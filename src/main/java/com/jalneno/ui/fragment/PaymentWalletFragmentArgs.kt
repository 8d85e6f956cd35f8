/*
 * Holds the single walletBalance navigation argument of the wallet payment screen and converts it
 * to and from a Bundle or a SavedStateHandle, always under the key walletBalance.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentWalletFragmentArgs(
    val walletBalance: Long,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        this.putLong("walletBalance", this@PaymentWalletFragmentArgs.walletBalance)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        this["walletBalance"] = this@PaymentWalletFragmentArgs.walletBalance
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentWalletFragmentArgs {
            bundle.setClassLoader(PaymentWalletFragmentArgs::class.java.classLoader)
            val __walletBalance : Long
            // getLong alone would return 0 for a missing key, so presence is checked first. A
            // missing argument then fails instead of silently becoming 0.
            if (bundle.containsKey("walletBalance")) {
                __walletBalance = bundle.getLong("walletBalance")
            } else {
                throw IllegalArgumentException("Required argument \"walletBalance\" is missing and does not have an android:defaultValue")
            }
            return PaymentWalletFragmentArgs(__walletBalance)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentWalletFragmentArgs {
            val __walletBalance : Long?
            if (savedStateHandle.contains("walletBalance")) {
                __walletBalance = savedStateHandle["walletBalance"]
                // A key that is present but mapped to null is rejected, because the argument is a
                // primitive long.
                if (__walletBalance == null) {
                    throw IllegalArgumentException("Argument \"walletBalance\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"walletBalance\" is missing and does not have an android:defaultValue")
            }
            return PaymentWalletFragmentArgs(__walletBalance)
        }
    }
}
