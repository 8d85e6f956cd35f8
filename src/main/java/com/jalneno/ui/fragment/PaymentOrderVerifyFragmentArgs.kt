/*
 * Holds the navigation arguments for the order verify screen and converts them to and from a
 * Bundle and a SavedStateHandle. Only orderResult is required and non-null, and the three card
 * strings default to null. Both writers store orderResult as Parcelable or Serializable, depending
 * on which interface its class implements. Both readers reject a missing or null orderResult with
 * IllegalArgumentException and treat an absent string key as null, so a value written by one side
 * reads back equal on the other.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.data.model.tickets.PaymentOrderResult
import java.io.Serializable

data class PaymentOrderVerifyFragmentArgs(
    val orderResult: PaymentOrderResult,
    val cardLastDigits: String? = null,
    val cardBrand: String? = null,
    val installmentDescription: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable. The test is on the declared class, not on the instance, and therefore takes
        // the same branch on every call.
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
            result.putParcelable("orderResult", this.orderResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
            result.putSerializable("orderResult", this.orderResult as Serializable)
        } else {
            // This branch is reached only when PaymentOrderResult implements neither interface,
            // and in that case it throws on every call whatever the argument values are.
            throw UnsupportedOperationException(PaymentOrderResult::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString also stores null, so all three keys are present after toBundle, and fromBundle
        // reads a null back as null.
        result.putString("cardLastDigits", this.cardLastDigits)
        result.putString("cardBrand", this.cardBrand)
        result.putString("installmentDescription", this.installmentDescription)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The order of the checks matches toBundle, so both targets hold orderResult as the same
        // kind of object.
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
            result.set("orderResult", this.orderResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
            result.set("orderResult", this.orderResult as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentOrderResult::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is set even when the value is null, so contains is true on read and the get
        // returns null, which gives the same result as a missing key.
        result.set("cardLastDigits", this.cardLastDigits)
        result.set("cardBrand", this.cardBrand)
        result.set("installmentDescription", this.installmentDescription)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentOrderVerifyFragmentArgs {
            // Pointing the bundle at this class's loader lets it rebuild a parcelled
            // PaymentOrderResult from the app's own classes when the value is read.
            bundle.classLoader = PaymentOrderVerifyFragmentArgs::class.java.classLoader
            val __orderResult : PaymentOrderResult?
            if (bundle.containsKey("orderResult")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
                    // The cast is unchecked against the stored object, so a different type under
                    // this key fails with ClassCastException instead of the exceptions below.
                    __orderResult = bundle.get("orderResult") as PaymentOrderResult?
                } else {
                    throw UnsupportedOperationException(PaymentOrderResult::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is reported apart from a missing key, so the two
                // cases give different messages.
                if (__orderResult == null) {
                    throw IllegalArgumentException("Argument \"orderResult\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderResult\" is missing and does not have an android:defaultValue")
            }
            val __cardLastDigits : String?
            if (bundle.containsKey("cardLastDigits")) {
                __cardLastDigits = bundle.getString("cardLastDigits")
            } else {
                __cardLastDigits = null
            }
            val __cardBrand : String?
            if (bundle.containsKey("cardBrand")) {
                __cardBrand = bundle.getString("cardBrand")
            } else {
                __cardBrand = null
            }
            val __installmentDescription : String?
            if (bundle.containsKey("installmentDescription")) {
                __installmentDescription = bundle.getString("installmentDescription")
            } else {
                __installmentDescription = null
            }
            return PaymentOrderVerifyFragmentArgs(__orderResult, __cardLastDigits, __cardBrand,
                    __installmentDescription)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentOrderVerifyFragmentArgs
                {
            val __orderResult : PaymentOrderResult?
            if (savedStateHandle.contains("orderResult")) {
                // This applies the same class-level interface check as fromBundle, so an
                // unsupported type fails on both the read path and the write path.
                if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
                    __orderResult =
                            savedStateHandle.get<PaymentOrderResult?>("orderResult")
                } else {
                    throw UnsupportedOperationException(PaymentOrderResult::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This mirrors fromBundle: a stored null is rejected even though the key exists.
                if (__orderResult == null) {
                    throw IllegalArgumentException("Argument \"orderResult\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderResult\" is missing and does not have an android:defaultValue")
            }
            val __cardLastDigits : String?
            if (savedStateHandle.contains("cardLastDigits")) {
                // The indexing operator calls get with the declared String? type, so a value of
                // another type under this key would only fail once it is used as a String.
                __cardLastDigits = savedStateHandle["cardLastDigits"]
            } else {
                __cardLastDigits = null
            }
            val __cardBrand : String?
            if (savedStateHandle.contains("cardBrand")) {
                __cardBrand = savedStateHandle["cardBrand"]
            } else {
                __cardBrand = null
            }
            val __installmentDescription : String?
            if (savedStateHandle.contains("installmentDescription")) {
                __installmentDescription = savedStateHandle["installmentDescription"]
            } else {
                __installmentDescription = null
            }
            return PaymentOrderVerifyFragmentArgs(__orderResult, __cardLastDigits, __cardBrand,
                    __installmentDescription)
        }
    }
}
