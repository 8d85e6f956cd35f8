/*
 * Builds the navigation action from the free-payment screen to the payment success screen. The
 * companion factory creates a private data class that implements NavDirections, with every
 * argument optional. getArguments writes each field into a Bundle under a key that matches its
 * field name. For the two object arguments, a runtime type check decides whether the value is
 * stored as Parcelable or Serializable.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.data.model.store.server.StoreGetOrderResponse.StoreOrder
import com.data.model.tickets.PaymentOrderResult
import com.jalneno.R
import java.io.Serializable

class PaymentFreeFragmentDirections private constructor() {
  private data class ActionPaymentFreeScreenToPaymentSuccessScreen(
    public val orderResult: PaymentOrderResult? = null,
    public val cardLastDigits: String? = null,
    public val cardBrand: String? = null,
    public val installmentDescription: String? = null,
    public val storeOrderResult: StoreOrder? = null,
    public val walletBalance: Long = 0
  ) : NavDirections {
    /**
     * NavController uses this id to find the destination in the navigation graph.
     */
    public override fun getActionId(): Int = R.id.action_paymentFreeScreen_to_paymentSuccessScreen

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // If PaymentOrderResult is Parcelable, that branch wins. If it is neither Parcelable nor
        // Serializable, no orderResult key is written at all.
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putParcelable("orderResult", this.orderResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putSerializable("orderResult", this.orderResult as Serializable?)
        }
        // The string keys are written even when their values are null, so the bundle always
        // contains them.
        result.putString("cardLastDigits", this.cardLastDigits)
        result.putString("cardBrand", this.cardBrand)
        result.putString("installmentDescription", this.installmentDescription)
        // StoreOrder goes through the same Parcelable-then-Serializable check. A null
        // storeOrderResult is still stored under its key when either branch matches.
        if (Parcelable::class.java.isAssignableFrom(StoreOrder::class.java)) {
          result.putParcelable("storeOrderResult", this.storeOrderResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StoreOrder::class.java)) {
          result.putSerializable("storeOrderResult", this.storeOrderResult as Serializable?)
        }
        // walletBalance is a non-null Long, so it is always written, with 0 as the default.
        result.putLong("walletBalance", this.walletBalance)
        return result
      }
  }

  public companion object {
    /**
     * The factory returns the NavDirections interface and hides the data class. When called with
     * only orderResult, the strings and storeOrderResult are null and walletBalance is 0.
     */
    public fun actionPaymentFreeScreenToPaymentSuccessScreen(
      orderResult: PaymentOrderResult? = null,
      cardLastDigits: String? = null,
      cardBrand: String? = null,
      installmentDescription: String? = null,
      storeOrderResult: StoreOrder? = null,
      walletBalance: Long = 0
    ): NavDirections = ActionPaymentFreeScreenToPaymentSuccessScreen(orderResult, cardLastDigits,
        cardBrand, installmentDescription, storeOrderResult, walletBalance)
  }
}
