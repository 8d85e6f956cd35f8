/*
 * Provides the navigation action, which takes no arguments, from the shipping methods screen to
 * the payment methods screen.
 */
package com.jalneno.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalneno.R

public class ShippingMethodsFragmentDirections private constructor() {
  public companion object {
    public fun actionShippingMethodsScreenToPaymentMethodsScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shippingMethodsScreen_to_paymentMethodsScreen)
  }
}
