/*
 * Holds the values handed to the payment success screen and moves them into and out of a Bundle or
 * a SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write the fields,
 * and fromBundle and fromSavedStateHandle read them back. On reading, a missing key gives the
 * field's default: null for the order objects and strings, and 0 for walletBalance. The two order
 * objects are stored as Parcelable or Serializable depending on which interface their class
 * implements, and this is checked by reflection on every call. A value only survives the round
 * trip if the key strings match exactly on both sides.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.data.model.store.server.StoreGetOrderResponse.StoreOrder
import com.data.model.tickets.PaymentOrderResult
import java.io.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments at all; walletBalance
 * is a non-null Long that defaults to 0L.
 */
data class PaymentSuccessFragmentArgs(
    val orderResult: PaymentOrderResult? = null,
    val cardLastDigits: String? = null,
    val cardBrand: String? = null,
    val installmentDescription: String? = null,
    val storeOrderResult: StoreOrder? = null,
    val walletBalance: Long = 0L
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is stored as
        // Parcelable; if it implements neither, no orderResult entry is written.
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
            result.putParcelable("orderResult", this.orderResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
            result.putSerializable("orderResult", this.orderResult as Serializable?)
        }
        // putString accepts null, so a null value still creates the key, and fromBundle reads it
        // back as null.
        result.putString("cardLastDigits", this.cardLastDigits)
        result.putString("cardBrand", this.cardBrand)
        result.putString("installmentDescription", this.installmentDescription)
        if (Parcelable::class.java.isAssignableFrom(StoreOrder::class.java)) {
            result.putParcelable("storeOrderResult", this.storeOrderResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StoreOrder::class.java)) {
            result.putSerializable("storeOrderResult", this.storeOrderResult as Serializable?)
        }
        // The default 0L is written as well, so the walletBalance key is always present in the
        // returned bundle.
        result.putLong("walletBalance", this.walletBalance)
        return result
    }

    /**
     * Writes the same keys in the same way as toBundle, for callers that read arguments through a
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
            result.set("orderResult", this.orderResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
            result.set("orderResult", this.orderResult as Serializable?)
        }
        result.set("cardLastDigits", this.cardLastDigits)
        result.set("cardBrand", this.cardBrand)
        result.set("installmentDescription", this.installmentDescription)
        if (Parcelable::class.java.isAssignableFrom(StoreOrder::class.java)) {
            result.set("storeOrderResult", this.storeOrderResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StoreOrder::class.java)) {
            result.set("storeOrderResult", this.storeOrderResult as Serializable?)
        }
        // Stored as a boxed Long; fromSavedStateHandle reads it with get<Long> and rejects a null
        // value.
        result.set("walletBalance", this.walletBalance)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentSuccessFragmentArgs {
            val orderResult: PaymentOrderResult?
            val installmentDescription: String?
            bundle.classLoader = PaymentSuccessFragmentArgs::class.java.classLoader
            if (bundle.containsKey("orderResult")) {
                // The interface check runs only when the key is present, so a bundle without
                // orderResult never throws here.
                if (!Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java) && !Serializable::class.java.isAssignableFrom(
                        PaymentOrderResult::class.java
                    )
                ) {
                    throw UnsupportedOperationException(PaymentOrderResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The untyped lookup is cast to the nullable type, so a stored null gives null,
                // while a value of another class throws ClassCastException.
                orderResult = bundle["orderResult"] as PaymentOrderResult?
            } else {
                orderResult = null
            }
            val cardLastDigits: String? =
                if (bundle.containsKey("cardLastDigits")) bundle.getString("cardLastDigits") else null
            val cardBrand =
                if (bundle.containsKey("cardBrand")) bundle.getString("cardBrand") else null
            if (bundle.containsKey("installmentDescription")) {
                installmentDescription = bundle.getString("installmentDescription")
            } else {
                installmentDescription = null
            }
            val storeOrderResult: StoreOrder?
            if (bundle.containsKey("storeOrderResult")) {
                if (!Parcelable::class.java.isAssignableFrom(StoreOrder::class.java) && !Serializable::class.java.isAssignableFrom(
                        StoreOrder::class.java
                    )
                ) {
                    throw UnsupportedOperationException(StoreOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                storeOrderResult = bundle["storeOrderResult"] as StoreOrder?
            } else {
                storeOrderResult = null
            }
            // A missing walletBalance key yields 0. For example, a bundle holding only orderResult
            // gives null for the three strings and for storeOrderResult, and 0L for walletBalance.
            return PaymentSuccessFragmentArgs(
                orderResult,
                cardLastDigits,
                cardBrand,
                installmentDescription,
                storeOrderResult,
                if (bundle.containsKey("walletBalance")) bundle.getLong("walletBalance") else 0
            )
        }

        /**
         * Applies the same key-by-key rules as fromBundle, with no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentSuccessFragmentArgs {
            val orderResult: PaymentOrderResult?
            val installmentDescription: String?
            if (savedStateHandle.contains("orderResult")) {
                if (!Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java) && !Serializable::class.java.isAssignableFrom(
                        PaymentOrderResult::class.java
                    )
                ) {
                    throw UnsupportedOperationException(PaymentOrderResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                orderResult = savedStateHandle.get("orderResult") as PaymentOrderResult?
            } else {
                orderResult = null
            }
            // For each of the three strings, a key that is present but holds null reads back as
            // null, the same result as an absent key.
            val cardLastDigits: String? =
                if (savedStateHandle.contains("cardLastDigits")) savedStateHandle.get(
                    "cardLastDigits"
                ) else null
            val cardBrand: String? =
                if (savedStateHandle.contains("cardBrand")) savedStateHandle.get("cardBrand") else null
            if (savedStateHandle.contains("installmentDescription")) {
                installmentDescription = savedStateHandle.get("installmentDescription")
            } else {
                installmentDescription = null
            }
            val storeOrderResult: StoreOrder?
            if (savedStateHandle.contains("storeOrderResult")) {
                if (!Parcelable::class.java.isAssignableFrom(StoreOrder::class.java) && !Serializable::class.java.isAssignableFrom(
                        StoreOrder::class.java
                    )
                ) {
                    throw UnsupportedOperationException(StoreOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                storeOrderResult = savedStateHandle.get("storeOrderResult") as StoreOrder?
            } else {
                storeOrderResult = null
            }
            // Unlike fromBundle, a walletBalance key that is present but holds null throws
            // IllegalArgumentException instead of becoming 0; only an absent key gives 0.
            return PaymentSuccessFragmentArgs(
                orderResult,
                cardLastDigits,
                cardBrand,
                installmentDescription,
                storeOrderResult,
                if (savedStateHandle.contains("walletBalance")) (savedStateHandle.get<Long>("walletBalance")
                    ?: throw IllegalArgumentException("Argument \"walletBalance\" of type long does not support null values"))
                    .toLong() else 0
            )
        }
    }
}
