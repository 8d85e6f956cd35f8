/*
 * Provides the screen's only outgoing navigation, an argument-free action to the home graph.
 */
package com.jalneno.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalneno.R

class PaymentPixSuccessFragmentDirections private constructor() {
    companion object {
        fun actionPaymentPixSuccessScreenToHomeGraph(): NavDirections =
                ActionOnlyNavDirections(R.id.action_paymentPixSuccessScreen_to_homeGraph)
    }
}
