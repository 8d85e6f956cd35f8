/*
 * Builds the NavDirections for the four actions leaving the registered-card payment screen: order
 * verify, success, under analysis and rejected. Callers use only the companion factory methods.
 * Each method wraps its arguments in a private data class whose getArguments packs them into a
 * Bundle keyed by argument name. The rejected action has no arguments, so its method returns an
 * ActionOnlyNavDirections instead. PaymentOrderResult and StoreGetOrderResponse.StoreOrder go into
 * the bundle as Parcelable or Serializable, chosen at run time by checking which interface the
 * class implements.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.data.model.store.server.StoreGetOrderResponse
import com.data.model.tickets.PaymentOrderResult
import com.jalneno.R
import java.io.Serializable

/**
 * The private constructor prevents instances; everything goes through the companion object.
 */
class PaymentRegisteredCardFragmentDirections private constructor() {
    /**
     * As a data class, two directions with the same arguments compare equal.
     */
    private data class ActionPaymentRegisteredCardScreenToPaymentOrderVerifyScreen(val orderResult: PaymentOrderResult, val cardLastDigits: String? = null, val cardBrand: String? = null, val installmentDescription: String? = null) : NavDirections {
        override fun getActionId(): Int = R.id.action_paymentRegisteredCardScreen_to_paymentOrderVerifyScreen

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both interfaces is stored as
                // a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
                    result.putParcelable("orderResult", this.orderResult as Parcelable)
                } else {
                    // orderResult is required for this action, so a type that is neither
                    // Parcelable nor Serializable fails here with UnsupportedOperationException.
                    if (!Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
                        throw UnsupportedOperationException(PaymentOrderResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("orderResult", this.orderResult as Serializable)
                }

                // The optional strings are written even when null, so the keys exist in the bundle
                // with null values.
                result.putString("cardLastDigits", this.cardLastDigits)
                result.putString("cardBrand", this.cardBrand)
                result.putString("installmentDescription", this.installmentDescription)
                return result
            }
    }

    private data class ActionPaymentRegisteredCardScreenToPaymentSuccessScreen(val orderResult: PaymentOrderResult? = null, val cardLastDigits: String? = null, val cardBrand: String? = null, val installmentDescription: String? = null, val storeOrderResult: StoreGetOrderResponse.StoreOrder? = null, val walletBalance: Long = 0L) : NavDirections {
        override fun getActionId(): Int = R.id.action_paymentRegisteredCardScreen_to_paymentSuccessScreen

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The casts accept null, because orderResult is optional here. If the type is
                // neither Parcelable nor Serializable, the key is left out instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
                    result.putParcelable("orderResult", this.orderResult as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
                    result.putSerializable("orderResult", this.orderResult as Serializable?)
                }

                result.putString("cardLastDigits", this.cardLastDigits)
                result.putString("cardBrand", this.cardBrand)
                result.putString("installmentDescription", this.installmentDescription)
                // storeOrderResult is handled like orderResult: an optional value, stored by
                // whichever interface its class implements.
                if (Parcelable::class.java.isAssignableFrom(StoreGetOrderResponse.StoreOrder::class.java)) {
                    result.putParcelable("storeOrderResult", this.storeOrderResult as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StoreGetOrderResponse.StoreOrder::class.java)) {
                    result.putSerializable("storeOrderResult", this.storeOrderResult as Serializable?)
                }

                // walletBalance is always written, with 0L when the caller gives none.
                result.putLong("walletBalance", this.walletBalance)
                return result
            }
    }

    private data class ActionPaymentRegisteredCardScreenToPaymentUnderAnalysisScreen(val autoReviewUrl: String? = null) : NavDirections {
        override fun getActionId(): Int = R.id.action_paymentRegisteredCardScreen_to_paymentUnderAnalysisScreen

        override fun getArguments(): Bundle {
                val result = Bundle()
                // A null autoReviewUrl is still stored under its key.
                result.putString("autoReviewUrl", this.autoReviewUrl)
                return result
            }
    }

    companion object {
        /**
         * Every parameter has a default, so this method can be called with no arguments.
         */
        fun actionPaymentRegisteredCardScreenToPaymentSuccessScreen(orderResult: PaymentOrderResult? = null, cardLastDigits: String? = null, cardBrand: String? = null, installmentDescription: String? = null, storeOrderResult: StoreGetOrderResponse.StoreOrder? = null, walletBalance: Long = 0L): NavDirections {
            return PaymentRegisteredCardFragmentDirections.ActionPaymentRegisteredCardScreenToPaymentSuccessScreen(orderResult, cardLastDigits, cardBrand, installmentDescription, storeOrderResult, walletBalance)
        }

        fun actionPaymentRegisteredCardScreenToPaymentUnderAnalysisScreen(autoReviewUrl: String? = null): NavDirections {
            return PaymentRegisteredCardFragmentDirections.ActionPaymentRegisteredCardScreenToPaymentUnderAnalysisScreen(autoReviewUrl)
        }

        fun actionPaymentRegisteredCardScreenToPaymentRejectedScreen(): NavDirections {
            // The rejected screen takes no arguments, so only the action id is needed.
            return ActionOnlyNavDirections(R.id.action_paymentRegisteredCardScreen_to_paymentRejectedScreen)
        }

        /**
         * orderResult has no default here, unlike the success action, matching the non-null field
         * it fills.
         */
        fun actionPaymentRegisteredCardScreenToPaymentOrderVerifyScreen(orderResult: PaymentOrderResult, cardLastDigits: String? = null, cardBrand: String? = null, installmentDescription: String? = null): NavDirections {
            return PaymentRegisteredCardFragmentDirections.ActionPaymentRegisteredCardScreenToPaymentOrderVerifyScreen(orderResult, cardLastDigits, cardBrand, installmentDescription)
        }
    }
}
