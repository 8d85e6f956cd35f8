/*
 * Holds this screen's one navigation action, which leads to the home graph and carries no
 * arguments.
 */
package com.jalneno.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalneno.R

/**
 * The private constructor means callers use only the companion function.
 */
class PaymentUnderAnalysisFragmentDirections private constructor() {
  companion object {
    fun actionPaymentUnderAnalysisScreenToHomeGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentUnderAnalysisScreen_to_homeGraph)
  }
}
