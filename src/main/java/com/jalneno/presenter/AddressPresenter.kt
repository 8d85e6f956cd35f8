/*
 * Drives an address step of a checkout: it loads the user's saved address, looks up a postal code,
 * submits a new or edited address, then moves on to payment type selection. Each request goes to
 * one of two back ends chosen by isStoreProduct: StoreInteractor for store products and
 * AddressInteractor otherwise. Results come back through the onFetched and onSaved methods. The
 * chosen address and whether one is present are kept as state between these calls.
 */
package com.jalneno.presenter

import android.view.View
import com.data.interactor.AddressInteractor
import com.data.interactor.StoreInteractor
import com.data.mapper.AddressMapper
import com.data.model.store.server.StoreAddAddressRequest
import com.data.model.store.server.StoreAddressResponse
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.server.CepResponse
import com.data.model.tickets.server.UserAddressParams
import com.data.model.tickets.server.UserAddressResult
import com.data.model.tickets.server.UserListAddressResponse
import com.jalneno.CustomApplication
import com.jalneno.view.AddressView
import javax.inject.Inject

class AddressPresenter @Inject constructor(
    private val interactor: AddressInteractor,
    private val storeInteractor: StoreInteractor,
) {

    /**
     * Set by takeView. The other methods use it, so takeView must run first or access fails with
     * an uninitialized lateinit error.
     */
    private lateinit var view: AddressView

    /**
     * Becomes true once an address is chosen or saved, and false again when editing starts.
     */
    private var addressIsPresent: Boolean = false
    private var eventCheckout: EventCheckout? = null
    private var addressResultSelected: UserAddressResult? = null

    fun takeView(view: AddressView) {
        this.view = view

        view.continueButtonEnabled(true)
    }

    fun isAddressPresent() = addressIsPresent

    fun getAddressSelected() = addressResultSelected

    fun fetchUserAddress(isStoreProduct: Boolean) {
        view.showLoading()

        if (isStoreProduct) {
            // Without a logged-in user id the store path returns early and sends no request.
            val clientId = CustomApplication.application.user?.id ?: return

            storeInteractor.fetchUserAddressList(clientId)
        } else interactor.fetchUserAddressesList()
    }

    fun fetchStoreAddressId() {
        val clientId = CustomApplication.application.user?.id ?: return

        storeInteractor.fetchUserAddressId(clientId)
    }

    fun fetchCep(cep: String) {
        // Continue stays disabled and the CEP spinner shown until onCepInfoFetched reverses both.
        view.continueButtonEnabled(false)
        view.setCepProgressBarVisibility(View.VISIBLE)
        interactor.fetchCEPData(cep)
    }

    fun onCepInfoFetched(cepResponse: CepResponse) {
        view.continueButtonEnabled(true)
        view.setCepProgressBarVisibility(View.GONE)
        view.setCepInfo(cepResponse)
    }

    fun onStateSelected(stateId: Int?) {
        view.setStateSelected(stateId)
    }

    fun submitForm(
        cep: String?,
        street: String?,
        number: String?,
        complement: String?,
        neighborhood: String?,
        city: String?,
        stateId: Int?,
        uf: String,
        isStoreProduct: Boolean
    ) {
        view.showLoading()

        // Store requests carry the user's id and names, and the state as the uf string. The other
        // path sends stateId instead.
        if (isStoreProduct) {
            val userAddress = StoreAddAddressRequest(
                client_id = CustomApplication.application.user?.id,
                client_name = CustomApplication.application.user?.name,
                client_last_name = CustomApplication.application.user?.lastName,
                cep = cep,
                street = street,
                number = number,
                complement = complement,
                neighborhood = neighborhood,
                city = city,
                state = uf
            )

            storeInteractor.sendUserAddress(userAddress)
        } else {
            // Built positionally, so the argument order here must match the UserAddressParams
            // constructor.
            val userAddress = UserAddressParams(
                cep,
                street,
                complement,
                number,
                city,
                stateId,
                neighborhood
            )

            interactor.sendUserAddress(userAddress)
        }
    }

    fun onAddressSaved(success: Boolean, address: UserAddressResult) {
        view.hideLoading()

        // On failure only the loading indicator is hidden; the form is left as it was.
        if (success) {
            setAddressToPresent(address)
            proceedToPaymentTypeView()
        }
    }

    fun onStoreAddressSaved(address: UserAddressResult) {
        view.hideLoading()
        setAddressToPresent(address)
        proceedToPaymentTypeView()
    }

    fun proceedToPaymentTypeView() {
        // Does nothing until an address has been selected. eventCheckout is passed as it stands,
        // possibly null.
        addressResultSelected?.let {
            view.showPaymentTypeView(eventCheckout, it)
        }
    }

    fun onUserAddressListFetched(response: UserListAddressResponse) {
        view.configureLayout()
        view.hideLoading()

        val result = response.result

        // Only the first returned address is used. A null or empty list opens the form in edit
        // mode instead.
        if (!result.isNullOrEmpty()) {
            val address = result.first()

            setAddressToPresent(address)
            view.setUserAddressInfo(address)
        } else {
            view.enableEditMode(true)
        }
    }

    fun onStoreUserAddressListFetched(response: StoreAddressResponse) {
        view.configureLayout()
        view.hideLoading()

        val result = response.addressList

        if (!result.isNullOrEmpty()) {
            // Store addresses are converted to UserAddressResult so both paths share
            // setAddressToPresent.
            val address = AddressMapper.toUserAddress(result.first())

            setAddressToPresent(address)
            view.setUserAddressInfo(address)
        } else {
            view.enableEditMode(true)
        }
    }

    /**
     * Records the address, saves its id only when it is non-null, and locks the form with focus
     * cleared.
     */
    private fun setAddressToPresent(addressSelected: UserAddressResult) {
        addressIsPresent = true
        addressResultSelected = addressSelected

        addressSelected.id?.let { addressId ->
            view.saveAddressId(addressId)
        }

        view.enableEditMode(false)
        view.removeFocusFromEditTexts()
    }

    /**
     * Clears the present flag and the fields but keeps addressResultSelected, so
     * proceedToPaymentTypeView would still use the earlier address.
     */
    fun onEditAddressStarted() {
        addressIsPresent = false
        view.enableEditMode(true)
        view.clearAddressFields(true)
    }

}
