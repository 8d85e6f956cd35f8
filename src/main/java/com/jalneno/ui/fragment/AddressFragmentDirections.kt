/*
 * Builds navigation actions from the address screen to the payment methods screen and to the
 * shipping methods screen, neither of which carries any arguments.
 */
package com.jalneno.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalneno.R

/**
 * The private constructor leaves the companion factories as the only way to get these actions.
 */
class AddressFragmentDirections private constructor() {
    companion object {
        fun actionAddressScreenToPaymentMethodsScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addressScreen_to_paymentMethodsScreen)

        fun actionAddressScreenToShippingMethodsScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addressScreen_to_shippingMethodsScreen)
    }
}
