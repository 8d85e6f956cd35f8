/*
 * Defines the contract an address screen implements. It shows CEP lookup progress and results,
 * fills or clears the address fields, selects a state and enables continuing. It then hands the
 * chosen UserAddressResult on to the payment type step.
 */
package com.jalneno.view

import com.data.model.tickets.EventCheckout
import com.data.model.tickets.server.CepResponse
import com.data.model.tickets.server.UserAddressResult

interface AddressView {
    fun setCepProgressBarVisibility(visibility: Int)
    fun configureLayout()
    fun setUserAddressInfo(addressResultSelected: UserAddressResult)
    fun clearAddressFields(clear: Boolean)
    fun setCepInfo(addressFieldsInfo: CepResponse)
    /**
     * The position is nullable, so an implementation must accept a call that carries no state
     * position.
     */
    fun setStateSelected(position: Int?)
    fun continueButtonEnabled(enabled: Boolean)
    fun saveAddressId(id: Int)
    /**
     * The checkout may be null here, but the selected address is always required.
     */
    fun showPaymentTypeView(eventCheckout: EventCheckout?, addressResultSelected: UserAddressResult)
    fun enableEditMode(enabled: Boolean)
    fun removeFocusFromEditTexts()
    fun showLoading()
    fun hideLoading()
}
