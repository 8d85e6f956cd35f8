/*
 * Holds the required walletBalance String and moves it between this class and a Bundle or
 * SavedStateHandle under the key "walletBalance". WalletHistoryFragment reads it through navArgs.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WalletHistoryFragmentArgs(
    val walletBalance: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // toBundle writes the same key that fromBundle reads, so a round trip gives back an equal
        // instance under data class equality.
        result.putString("walletBalance", this.walletBalance)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("walletBalance", this.walletBalance)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletHistoryFragmentArgs {
            bundle.classLoader = WalletHistoryFragmentArgs::class.java.classLoader
            // Absence and null are checked separately. A Bundle with walletBalance mapped to null
            // passes this check, but getString returns null and the elvis throws the non-null
            // message.
            if (!bundle.containsKey("walletBalance")) {
                throw IllegalArgumentException("Required argument \"walletBalance\" is missing and does not have an android:defaultValue")
            } else {
                val walletBalance =
                    bundle.getString("walletBalance")
                        ?: throw IllegalArgumentException("Argument \"walletBalance\" is marked as non-null but was passed a null value.")
                return WalletHistoryFragmentArgs(
                    walletBalance
                )
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WalletHistoryFragmentArgs {
            // Works like fromBundle: a missing key and a null value each throw
            // IllegalArgumentException with their own message.
            if (!savedStateHandle.contains("walletBalance")) {
                throw IllegalArgumentException("Required argument \"walletBalance\" is missing and does not have an android:defaultValue")
            } else {
                val walletBalance =
                    savedStateHandle.get<String>("walletBalance")
                        ?: throw IllegalArgumentException("Argument \"walletBalance\" is marked as non-null but was passed a null value")
                return WalletHistoryFragmentArgs(
                    walletBalance
                )
            }
        }
    }
}
