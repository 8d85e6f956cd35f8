/*
 * Carries the one required PaymentOrderResult argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "orderResult". toBundle and toSavedStateHandle write the value,
 * and fromBundle and fromSavedStateHandle read it back, so all four must use the same key. Each
 * method checks at runtime whether PaymentOrderResult is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. The readers throw IllegalArgumentException when
 * the key is absent or maps to null.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.data.model.tickets.PaymentOrderResult
import java.io.Serializable

data class WalletDepositPixFragmentArgs(
    val orderResult: PaymentOrderResult
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable. The cast on the next line runs only after this check has passed.
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
            result.putParcelable("orderResult", this.orderResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
            result.putSerializable("orderResult", this.orderResult as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentOrderResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
            result.set("orderResult", this.orderResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
            result.set("orderResult", this.orderResult as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentOrderResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletDepositPixFragmentArgs {
            // Setting the class loader before any read lets the Bundle unmarshal
            // PaymentOrderResult with the app's classes instead of the framework's default loader.
            bundle.classLoader = WalletDepositPixFragmentArgs::class.java.classLoader
            // The presence check runs before the null check, so a missing key and a key stored
            // with null give different messages. For example, a Bundle holding orderResult=null
            // passes here and then fails at the elvis below.
            if (!bundle.containsKey("orderResult")) {
                throw IllegalArgumentException("Required argument \"orderResult\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java) && !Serializable::class.java.isAssignableFrom(
                    PaymentOrderResult::class.java
                )
            ) {
                throw UnsupportedOperationException(PaymentOrderResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val orderResult =
                    bundle["orderResult"] as PaymentOrderResult?
                        ?: throw IllegalArgumentException("Argument \"orderResult\" is marked as non-null but was passed a null value.")
                return WalletDepositPixFragmentArgs(
                    orderResult
                )
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WalletDepositPixFragmentArgs {
            // No class loader step is needed here because SavedStateHandle keeps the value as an
            // object. Otherwise the checks run in the same order as in fromBundle.
            if (!savedStateHandle.contains("orderResult")) {
                throw IllegalArgumentException("Required argument \"orderResult\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java) && !Serializable::class.java.isAssignableFrom(
                    PaymentOrderResult::class.java
                )
            ) {
                throw UnsupportedOperationException(PaymentOrderResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val orderResult =
                    savedStateHandle["orderResult"] as PaymentOrderResult?
                        ?: throw IllegalArgumentException("Argument \"orderResult\" is marked as non-null but was passed a null value")
                return WalletDepositPixFragmentArgs(
                    orderResult
                )
            }
        }
    }
}
