/*
 * Builds the navigation actions that leave the payment-verification screen. One action goes to the
 * success screen and carries the order, card, installment, store-order and wallet-balance
 * arguments. The other goes to the rejected screen with no arguments. Callers can only get these
 * actions through the companion factory functions, because the constructor and the data class are
 * private.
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

class PaymentOrderVerifyFragmentDirections private constructor() {
  private data class ActionPaymentOrderVerifyScreenToPaymentSuccessScreen(
    val orderResult: PaymentOrderResult? = null,
    val cardLastDigits: String? = null,
    val cardBrand: String? = null,
    val installmentDescription: String? = null,
    val storeOrderResult: StoreGetOrderResponse.StoreOrder? = null,
    val walletBalance: Long = 0L
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentOrderVerifyScreen_to_paymentSuccessScreen

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not at the value. If PaymentOrderResult is
        // neither Parcelable nor Serializable, no "orderResult" key is written. A null orderResult
        // is still put under the key.
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putParcelable("orderResult", this.orderResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putSerializable("orderResult", this.orderResult as Serializable?)
        }
        // Null strings are stored as null entries, so the keys are present even when the values
        // are absent.
        result.putString("cardLastDigits", this.cardLastDigits)
        result.putString("cardBrand", this.cardBrand)
        result.putString("installmentDescription", this.installmentDescription)
        if (Parcelable::class.java.isAssignableFrom(StoreGetOrderResponse.StoreOrder::class.java)) {
          result.putParcelable("storeOrderResult", this.storeOrderResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StoreGetOrderResponse.StoreOrder::class.java)) {
          result.putSerializable("storeOrderResult", this.storeOrderResult as Serializable?)
        }
        // The balance is always written, so a caller that omits it sends 0.
        result.putLong("walletBalance", this.walletBalance)
        return result
      }
  }

  companion object {
    /**
     * Every parameter has a default, so a call with no arguments gives five nulls and a balance of
     * 0L.
     */
    fun actionPaymentOrderVerifyScreenToPaymentSuccessScreen(orderResult: PaymentOrderResult? =
        null, cardLastDigits: String? = null, cardBrand: String? = null,
        installmentDescription: String? = null, storeOrderResult: StoreGetOrderResponse.StoreOrder?
        = null, walletBalance: Long = 0L): NavDirections =
        ActionPaymentOrderVerifyScreenToPaymentSuccessScreen(orderResult, cardLastDigits, cardBrand,
        installmentDescription, storeOrderResult, walletBalance)

    /**
     * ActionOnlyNavDirections gives only the action id, with an empty argument bundle.
     */
    fun actionPaymentOrderVerifyScreenToPaymentRejectedScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentOrderVerifyScreen_to_paymentRejectedScreen)
  }
}
