/*
 * Builds the navigation requests that leave the new-card payment screen for the success,
 * under-analysis, rejected, order-verify and tap screens. Callers use the companion factories,
 * which wrap their arguments in private data classes. Each class pairs a fixed action id with a
 * Bundle that getArguments builds on demand. Model objects travel as Parcelable or Serializable,
 * depending on which interface their class implements, while strings, longs and booleans are
 * stored directly.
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
 * The private constructor means no instances are made; only the companion functions are called.
 */
class PaymentNewCardFragmentDirections private constructor() {
  private data class ActionPaymentNewCardScreenToPaymentSuccessScreen(
    val orderResult: PaymentOrderResult? = null,
    val cardLastDigits: String? = null,
    val cardBrand: String? = null,
    val installmentDescription: String? = null,
    val storeOrderResult: StoreGetOrderResponse.StoreOrder? = null,
    val walletBalance: Long = 0L
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentNewCardScreen_to_paymentSuccessScreen

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the class, not the value, so a null orderResult still takes the
        // Parcelable branch and stores null under "orderResult". If the class implemented neither
        // interface, the key would be left out silently, whereas the verify action throws instead.
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putParcelable("orderResult", this.orderResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putSerializable("orderResult", this.orderResult as Serializable?)
        }
        result.putString("cardLastDigits", this.cardLastDigits)
        result.putString("cardBrand", this.cardBrand)
        result.putString("installmentDescription", this.installmentDescription)
        if (Parcelable::class.java.isAssignableFrom(StoreGetOrderResponse.StoreOrder::class.java)) {
          result.putParcelable("storeOrderResult", this.storeOrderResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StoreGetOrderResponse.StoreOrder::class.java)) {
          result.putSerializable("storeOrderResult", this.storeOrderResult as Serializable?)
        }
        // walletBalance is written even at its default, so the key is always present. For example,
        // a call with no arguments yields a Bundle holding the null entries above and
        // "walletBalance" = 0.
        result.putLong("walletBalance", this.walletBalance)
        return result
      }
  }

  /**
   * A null autoReviewUrl is still stored under its key with a null value rather than being
   * omitted.
   */
  private data class ActionPaymentNewCardScreenToPaymentUnderAnalysisScreen(
    val autoReviewUrl: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentNewCardScreen_to_paymentUnderAnalysisScreen

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("autoReviewUrl", this.autoReviewUrl)
        return result
      }
  }

  /**
   * Unlike the success action, orderResult is required and non-null here, so the casts below use
   * non-nullable types.
   */
  private data class ActionPaymentNewCardScreenToPaymentOrderVerifyScreen(
    val orderResult: PaymentOrderResult,
    val cardLastDigits: String? = null,
    val cardBrand: String? = null,
    val installmentDescription: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentNewCardScreen_to_paymentOrderVerifyScreen

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putParcelable("orderResult", this.orderResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putSerializable("orderResult", this.orderResult as Serializable)
        } else {
          // Reached only if PaymentOrderResult implements neither interface. The failure surfaces
          // when getArguments is called, not when the factory builds the object.
          throw UnsupportedOperationException("${PaymentOrderResult::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("cardLastDigits", this.cardLastDigits)
        result.putString("cardBrand", this.cardBrand)
        result.putString("installmentDescription", this.installmentDescription)
        return result
      }
  }

  private data class ActionPaymentNewCardScreenToPaymentTapScreen(
    val isDebit: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentNewCardScreen_to_paymentTapScreen

    override fun getArguments(): Bundle {
        val result = Bundle()
        // isDebit is always written, so a default false cannot be told apart from an explicit
        // false.
        result.putBoolean("isDebit", this.isDebit)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface and hides the private classes. Because they
   * are data classes, two directions built with equal arguments compare equal.
   */
  companion object {
    fun actionPaymentNewCardScreenToPaymentSuccessScreen(
      orderResult: PaymentOrderResult? = null,
      cardLastDigits: String? = null,
      cardBrand: String? = null,
      installmentDescription: String? = null,
      storeOrderResult: StoreGetOrderResponse.StoreOrder? = null,
      walletBalance: Long = 0L
    ): NavDirections = ActionPaymentNewCardScreenToPaymentSuccessScreen(orderResult,
        cardLastDigits, cardBrand, installmentDescription, storeOrderResult, walletBalance)

    fun actionPaymentNewCardScreenToPaymentUnderAnalysisScreen(autoReviewUrl: String? = null):
        NavDirections = ActionPaymentNewCardScreenToPaymentUnderAnalysisScreen(autoReviewUrl)

    /**
     * This route carries no arguments, so an ActionOnlyNavDirections holding just the action id is
     * enough.
     */
    fun actionPaymentNewCardScreenToPaymentRejectedScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentNewCardScreen_to_paymentRejectedScreen)

    fun actionPaymentNewCardScreenToPaymentOrderVerifyScreen(
      orderResult: PaymentOrderResult,
      cardLastDigits: String? = null,
      cardBrand: String? = null,
      installmentDescription: String? = null
    ): NavDirections =
        ActionPaymentNewCardScreenToPaymentOrderVerifyScreen(orderResult, cardLastDigits, cardBrand,
        installmentDescription)

    fun actionPaymentNewCardScreenToPaymentTapScreen(isDebit: Boolean = false): NavDirections =
        ActionPaymentNewCardScreenToPaymentTapScreen(isDebit)
  }
}
