/*
 * Builds the NavDirections for the four navigation actions that leave the payment tap screen, each
 * pairing an R.id action id with a Bundle of arguments keyed by argument name. Callers go through
 * the companion factory functions, and the private data classes build the Bundle only when
 * getArguments is called. The rejected action carries no arguments, so it uses
 * ActionOnlyNavDirections. Object arguments are stored as Parcelable or Serializable, chosen at
 * runtime by checking which interface their class implements.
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

class PaymentTapFragmentDirections private constructor() {
  /**
   * orderResult is required here: getArguments throws UnsupportedOperationException if
   * PaymentOrderResult implements neither Parcelable nor Serializable.
   */
  private data class ActionPaymentTapScreenToPaymentOrderVerifyScreen(
    public val orderResult: PaymentOrderResult,
    public val cardLastDigits: String? = null,
    public val cardBrand: String? = null,
    public val installmentDescription: String? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_paymentTapScreen_to_paymentOrderVerifyScreen

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is always stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putParcelable("orderResult", this.orderResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putSerializable("orderResult", this.orderResult as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentOrderResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Null strings are still put, so each key exists in the Bundle even when its value is
        // null.
        result.putString("cardLastDigits", this.cardLastDigits)
        result.putString("cardBrand", this.cardBrand)
        result.putString("installmentDescription", this.installmentDescription)
        return result
      }
  }

  /**
   * Every argument is optional here, and walletBalance defaults to 0.
   */
  private data class ActionPaymentTapScreenToPaymentSuccessScreen(
    public val orderResult: PaymentOrderResult? = null,
    public val cardLastDigits: String? = null,
    public val cardBrand: String? = null,
    public val installmentDescription: String? = null,
    public val storeOrderResult: StoreGetOrderResponse.StoreOrder? = null,
    public val walletBalance: Long = 0,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_paymentTapScreen_to_paymentSuccessScreen

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The cast to a nullable type lets a null orderResult through.
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putParcelable("orderResult", this.orderResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putSerializable("orderResult", this.orderResult as Serializable?)
        }
        result.putString("cardLastDigits", this.cardLastDigits)
        result.putString("cardBrand", this.cardBrand)
        result.putString("installmentDescription", this.installmentDescription)
        // storeOrderResult follows the same Parcelable-then-Serializable choice and is likewise
        // omitted when neither interface applies.
        if (Parcelable::class.java.isAssignableFrom(StoreGetOrderResponse.StoreOrder::class.java)) {
          result.putParcelable("storeOrderResult", this.storeOrderResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StoreGetOrderResponse.StoreOrder::class.java)) {
          result.putSerializable("storeOrderResult", this.storeOrderResult as Serializable?)
        }
        // Always written, holding 0 when the caller passed no balance.
        result.putLong("walletBalance", this.walletBalance)
        return result
      }
  }

  private data class ActionPaymentTapScreenToPaymentUnderAnalysisScreen(
    public val autoReviewUrl: String? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_paymentTapScreen_to_paymentUnderAnalysisScreen

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The key is written even when autoReviewUrl is null.
        result.putString("autoReviewUrl", this.autoReviewUrl)
        return result
      }
  }

  public companion object {
    /**
     * The parameter defaults mirror those of the data class, so omitted arguments end up as null
     * or 0 in the Bundle.
     */
    public fun actionPaymentTapScreenToPaymentSuccessScreen(
      orderResult: PaymentOrderResult? = null,
      cardLastDigits: String? = null,
      cardBrand: String? = null,
      installmentDescription: String? = null,
      storeOrderResult: StoreGetOrderResponse.StoreOrder? = null,
      walletBalance: Long = 0,
    ): NavDirections = ActionPaymentTapScreenToPaymentSuccessScreen(orderResult, cardLastDigits,
        cardBrand, installmentDescription, storeOrderResult, walletBalance)

    public fun actionPaymentTapScreenToPaymentUnderAnalysisScreen(autoReviewUrl: String? = null):
        NavDirections = ActionPaymentTapScreenToPaymentUnderAnalysisScreen(autoReviewUrl)

    /**
     * Only the action id is carried, so the destination receives no arguments from this action.
     */
    public fun actionPaymentTapScreenToPaymentRejectedScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentTapScreen_to_paymentRejectedScreen)

    /**
     * orderResult has no default and must be supplied, while the three card and installment
     * strings may be left null.
     */
    public fun actionPaymentTapScreenToPaymentOrderVerifyScreen(
      orderResult: PaymentOrderResult,
      cardLastDigits: String? = null,
      cardBrand: String? = null,
      installmentDescription: String? = null,
    ): NavDirections = ActionPaymentTapScreenToPaymentOrderVerifyScreen(orderResult,
        cardLastDigits, cardBrand, installmentDescription)
  }
}
