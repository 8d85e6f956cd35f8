/*
 * Builds the navigation action from the payment screen to its success screen. The private data
 * class pairs the action id with the deep link, and getArguments packs it under the "ameDeepLink"
 * key that PaymentAmeSuccessFragmentArgs reads.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

class PaymentAmeFragmentDirections private constructor() {
  private data class ActionPaymentAmeScreenToPaymentAmeSuccessScreen(
    val ameDeepLink: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentAmeScreen_to_paymentAmeSuccessScreen

    override fun getArguments(): Bundle {
        // A new Bundle is built on each call, so callers never share one instance.
        val result = Bundle()
        result.putString("ameDeepLink", this.ameDeepLink)
        return result
      }
  }

  companion object {
    fun actionPaymentAmeScreenToPaymentAmeSuccessScreen(ameDeepLink: String): NavDirections =
        ActionPaymentAmeScreenToPaymentAmeSuccessScreen(ameDeepLink)
  }
}
