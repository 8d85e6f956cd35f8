/*
 * Turns this screen's one required navigation argument, the wallet balance as a Long, into a typed
 * object and back. Bundles and SavedStateHandles both use the key "walletBalance". Because the
 * argument has no default, both factory methods throw IllegalArgumentException when the key is
 * absent.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PaymentWalletAndPixFragmentArgs(
    val walletBalance: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("walletBalance", this.walletBalance)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Stored as a boxed Long, which fromSavedStateHandle reads back under the same key.
        result.set("walletBalance", this.walletBalance)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentWalletAndPixFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = PaymentWalletAndPixFragmentArgs::class.java.classLoader
            val __walletBalance : Long
            if (bundle.containsKey("walletBalance")) {
                __walletBalance = bundle.getLong("walletBalance")
            } else {
                throw IllegalArgumentException("Required argument \"walletBalance\" is missing and does not have an android:defaultValue")
            }
            return PaymentWalletAndPixFragmentArgs(__walletBalance)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PaymentWalletAndPixFragmentArgs {
            val __walletBalance : Long?
            if (savedStateHandle.contains("walletBalance")) {
                // The handle can hold the key mapped to null, so contains() alone is not enough. A
                // null is rejected because the argument is a non-null Long.
                __walletBalance = savedStateHandle["walletBalance"]
                if (__walletBalance == null) {
                    throw IllegalArgumentException("Argument \"walletBalance\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"walletBalance\" is missing and does not have an android:defaultValue")
            }
            return PaymentWalletAndPixFragmentArgs(__walletBalance)
        }
    }
}
