/*
 * Carries the single required, non-null string argument "selectedCard" for a fragment, converting
 * it to and from a Bundle or a SavedStateHandle under the same key. The two factory methods reject
 * a missing key or a stored null with IllegalArgumentException, so what toBundle or
 * toSavedStateHandle writes always reads back into an equal instance.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentRegisteredCardFragmentArgs(
    val selectedCard: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("selectedCard", this.selectedCard)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("selectedCard", this.selectedCard)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentRegisteredCardFragmentArgs {
            // Setting the class loader before reading lets any values unparceled from this bundle
            // resolve against the app's own classes.
            bundle.classLoader = PaymentRegisteredCardFragmentArgs::class.java.classLoader
            val selectedCard: String
            // Checking for the key first separates an absent argument from one passed explicitly
            // as null, each with its own error message.
            if (bundle.containsKey("selectedCard")) {
                selectedCard = bundle.getString("selectedCard") ?: throw IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"selectedCard\" is missing and does not have an android:defaultValue")
            }

            return PaymentRegisteredCardFragmentArgs(selectedCard)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentRegisteredCardFragmentArgs {
            val selectedCard: String
            // Same split as in fromBundle: a key holding null fails differently from a missing
            // key.
            if (savedStateHandle.contains("selectedCard")) {
                selectedCard = savedStateHandle.get<String>("selectedCard") ?: throw IllegalArgumentException("Argument \"selectedCard\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"selectedCard\" is missing and does not have an android:defaultValue")
            }

            return PaymentRegisteredCardFragmentArgs(selectedCard)
        }
    }
}
