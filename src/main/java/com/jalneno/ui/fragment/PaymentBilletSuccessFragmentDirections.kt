/*
 * Exposes one navigation action from the billet success screen to the home graph, identified by a
 * resource id and carrying no arguments.
 */
package com.jalneno.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalneno.R

class PaymentBilletSuccessFragmentDirections private constructor() {
  companion object {
    fun actionPaymentBilletSuccessScreenToHomeGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentBilletSuccessScreen_to_homeGraph)
  }
}
