/*
 * Offers the only action out of the success screen, to the home graph, which takes no arguments.
 */
package com.jalneno.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalneno.R

class PaymentAmeSuccessFragmentDirections private constructor() {
  companion object {
    fun actionPaymentAmeSuccessScreenToHomeGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentAmeSuccessScreen_to_homeGraph)
  }
}
