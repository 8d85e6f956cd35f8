/*
 * Drives the address step of a checkout flow: it shows an address form, fills it from a saved
 * address or from a CEP lookup, checks it, and then either submits it or moves on to the next
 * screen. Control runs in a loop. The fragment calls the presenter, server results arrive as
 * EventBus events, the onEvent handlers pass them back to the presenter, and the presenter calls
 * view methods such as setUserAddressInfo, setCepInfo, setStateSelected and enableEditMode.
 * Screens share state through a CheckoutViewModel scoped to the checkout navigation graph, which
 * holds the store flag and the saved ids. The two state arrays are parallel: the same index gives
 * a state name and its UF code.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.data.mapper.AddressMapper
import com.data.model.store.server.StoreAddAddressResponse
import com.data.model.store.server.StoreAddressResponse
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.server.CepResponse
import com.data.model.tickets.server.UserAddressResponse
import com.data.model.tickets.server.UserAddressResult
import com.data.model.tickets.server.UserListAddressResponse
import com.jalneno.R
import com.jalneno.databinding.FragmentAddressBinding
import com.jalneno.extensions.gone
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.AddressPresenter
import com.jalneno.util.Mask
import com.jalneno.view.AddressView
import com.jalneno.viewmodel.CheckoutViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Works as the presenter's AddressView and as the callback for the state picker dialog; the
 * presenter and the dialog fragment are injected.
 */
class AddressFragment @Inject constructor():
    BaseFragment<FragmentAddressBinding>(),
    AddressView,
    StateSelectFragment.StateSelectCallback {

    /**
     * Scoped to the checkout graph, so other checkout destinations see the same store flag and the
     * same address and store ids.
     */
    private val model: CheckoutViewModel by navGraphViewModels(R.id.checkout)

    @Inject
    lateinit var presenter: AddressPresenter

    @Inject
    lateinit var stateSelectFragment: StateSelectFragment

    private val args: AddressFragmentArgs by navArgs()

    /**
     * State names are matched by index against stateUfList; the form shows the name, and the index
     * plus one is sent as the state id.
     */
    private lateinit var stateList: List<String>
    private lateinit var stateUfList: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A value of -1 is treated as "no store id passed", so only a real id switches the shared
        // model to store mode.
        if (args.storeId != -1) {
            model.saveStoreId(args.storeId)
        }

        // The view must be attached before the fetch, because the presenter answers through view
        // callbacks.
        presenter.takeView(this)
        presenter.fetchUserAddress(model.isStore)
        // setCepInfo, setUserAddressInfo, setStateSelected and onNextClicked all read these
        // arrays, so they must be loaded before any of those run.
        initStateArrays()
        initCepMask()
    }

    override fun getViewBinding(): FragmentAddressBinding {
        return FragmentAddressBinding.inflate(layoutInflater)
    }

    @Subscribe
    fun onEvent(userAddressResponse: UserListAddressResponse) {
        presenter.onUserAddressListFetched(userAddressResponse)
    }

    /**
     * Store mode replaces the title and hides the description; otherwise the layout title stays.
     */
    override fun configureLayout() {
        binding.addressContainer.visible()
        binding.pageDescription.isVisible = !model.isStore
        if (model.isStore) {
            binding.pageTitle.text = getString(R.string.store_address_page_name)
        }
        binding.pageTitle.visible()
        binding.editButton.visible()
    }

    /**
     * Fields other than CEP are cleared first, so values from an earlier address do not mix with a
     * partial lookup. Only non-null parts are written. The UF code becomes an index through
     * stateUfList; an unknown code gives -1, and the presenter's answer then clears the state
     * field. Focus moves to the number because the lookup never supplies it.
     */
    override fun setCepInfo(cepResponse: CepResponse) {
        clearAddressFields(clearCep = false)
        cepResponse.logradouro?.let {
            binding.streetFieldInput.setText(it)
        }
        cepResponse.bairro?.let {
            binding.neighborhoodFieldInput.setText(it)
        }
        cepResponse.localidade?.let {
            binding.cityFieldInput.setText(it)
        }
        cepResponse.uf?.let {
            presenter.onStateSelected(stateUfList.indexOf(it))
        }
        binding.cepFieldInput.clearFocus()
        binding.numberFieldInput.requestFocus()
    }

    /**
     * The position indexes stateList; for example, position 0 shows the first name and sets the
     * tag to 1. A null or -1 position empties the text.
     */
    override fun setStateSelected(position: Int?) {
        if (position != null && position != -1) {
            binding.stateFieldInput.setText(stateList[position])
            binding.stateFieldInput.tag = position + 1
        } else {
            binding.stateFieldInput.setText("")
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        binding.progressEditAddressCep.gone()
    }

    /**
     * The form is checked again before leaving. Store checkouts go to shipping methods and all
     * others go to payment methods.
     */
    override fun showPaymentTypeView(
        eventCheckout: EventCheckout?,
        addressResultSelected: UserAddressResult,
    ) {
        if (!validFields()) {
            return
        }

        if (model.isStore) {
            val action = AddressFragmentDirections.actionAddressScreenToShippingMethodsScreen()
            findNavController().safeNavigate(action)
        } else {
            val action = AddressFragmentDirections.actionAddressScreenToPaymentMethodsScreen()
            findNavController().safeNavigate(action)
        }
    }

    /**
     * The state arrives as a UF code and is resolved through stateUfList. The presenter then sends
     * the index back through setStateSelected, so the field shows the full name.
     */
    override fun setUserAddressInfo(result: UserAddressResult) {
        binding.cepFieldInput.setText(result.zipcode)
        binding.streetFieldInput.setText(result.address)
        binding.numberFieldInput.setText(result.number)
        binding.complementFieldInput.setText(result.complement)
        binding.neighborhoodFieldInput.setText(result.neighborhood)
        result.city?.let {
            binding.cityFieldInput.setText(it)
        }
        result.state?.let { state ->
            presenter.onStateSelected(stateUfList.indexOf(state.initial))
        }
    }

    /**
     * Each call adds a new watcher that keeps the enabled value it was created with. A lookup
     * starts only when one change inserts exactly as many characters as the mask, which is 9 for
     * "#####-###". A whole formatted value replaced at once qualifies; typing one key at a time,
     * with a count of 1, does not.
     */
    override fun enableEditMode(enabled: Boolean) {
        binding.cepFieldInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (enabled) {
                    if (binding.cepFieldInput.isEnabled && count == AddressMasks.CEP_MASK.length) {
                        presenter.fetchCep(s.toString())
                    }
                    binding.cepFieldContainer.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.cepFieldInput.isEnabled = enabled
        binding.streetFieldInput.isEnabled = enabled
        binding.numberFieldInput.isEnabled = enabled
        binding.complementFieldInput.isEnabled = enabled
        binding.neighborhoodFieldInput.isEnabled = enabled
        binding.cityFieldInput.isEnabled = enabled

        binding.stateFieldInput.isEnabled = enabled
        configEditButton(enabled)
    }

    /**
     * With no selected address there is nothing to cancel back to, so the button is hidden. In
     * edit mode the button becomes Cancel and restores the selected address; otherwise it becomes
     * Edit and starts editing through the presenter.
     */
    private fun configEditButton(enabled: Boolean) {
        // Hide edit button if user address is empty
        if (presenter.getAddressSelected() == null) {
            binding.editButton.gone()
            return
        }

        if (enabled) {
            binding.editButton.text = getString(R.string.cancel)
            binding.editButton.setOnClickListener {
                val address = presenter.getAddressSelected()
                if (address != null) {
                    enableEditMode(false)
                    setUserAddressInfo(address)
                }
            }
        } else {
            binding.editButton.text = getString(R.string.edit)
            binding.editButton.setOnClickListener {
                presenter.onEditAddressStarted()
                binding.cepFieldInput.requestFocus()
            }
        }
    }

    /**
     * setCepInfo passes false so the CEP that was just looked up stays in place while the other
     * fields are refilled.
     */
    override fun clearAddressFields(clearCep: Boolean) {
        binding.streetFieldInput.setText(null)
        binding.numberFieldInput.setText(null)
        binding.complementFieldInput.setText(null)
        binding.neighborhoodFieldInput.setText(null)
        binding.cityFieldInput.setText(null)
        binding.stateFieldInput.setText(null)
        if (clearCep) {
            binding.cepFieldInput.setText(null)
        }
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE), not a boolean.
     */
    override fun setCepProgressBarVisibility(visible: Int) {
        binding.progressEditAddressCep.visibility = visible
    }

    override fun removeFocusFromEditTexts() {
        binding.cepFieldInput.clearFocus()
        binding.streetFieldInput.clearFocus()
        binding.numberFieldInput.clearFocus()
        binding.complementFieldInput.clearFocus()
        binding.neighborhoodFieldInput.clearFocus()
        binding.cityFieldInput.clearFocus()
        binding.stateFieldInput.clearFocus()
    }

    /**
     * This first Edit handler matches the one configEditButton sets, and a later call to
     * configEditButton replaces it.
     */
    override fun setListeners() {
        binding.editButton.setOnClickListener {
            presenter.onEditAddressStarted()
            binding.cepFieldInput.requestFocus()
        }

        binding.floatingButton.setOnClickListener {
            onNextClicked()
        }

        // Each of these watchers clears its field's validation error as soon as the text changes,
        // so a message from validFields disappears once the user edits that field.
        binding.streetFieldInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.streetFieldContainer.error = null
            }
        })

        binding.numberFieldInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.numberFieldContainer.error = null
            }
        })

        binding.neighborhoodFieldInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.neighborhoodFieldContainer.error = null
            }
        })

        binding.cityFieldInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.cityFieldContainer.error = null
            }
        })

        binding.stateFieldInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.stateFieldContainer.error = null
            }
        })

        binding.stateFieldInput.setOnClickListener { showStateSelectDialog() }
    }

    /**
     * The observer is tied to the view lifecycle. The chosen name comes back through
     * onStateSelected and is turned into an index.
     */
    private fun showStateSelectDialog() {
        stateSelectFragment.getSelectedStateLiveData().observe(viewLifecycleOwner) { state: String? ->
            onStateSelected(state)
        }

        StateSelectFragment.show(childFragmentManager, stateSelectFragment, stateList)
    }

    /**
     * Names are matched exactly against stateList; a name that is not found gives -1, and the
     * presenter's answer then clears the field.
     */
    override fun onStateSelected(state: String?) {
        presenter.onStateSelected(stateList.indexOf(state))
    }

    /**
     * The mask formats the CEP as it is typed; validFields strips it again before counting digits.
     */
    private fun initCepMask() {
        binding.cepFieldInput.addTextChangedListener(Mask.insert(AddressMasks.CEP_MASK, binding.cepFieldInput))
    }

    private fun initStateArrays() {
        stateList = resources.getStringArray(R.array.state_list).toList()
        stateUfList = resources.getStringArray(R.array.state_uf_list).toList()
    }

    /**
     * An address the presenter already holds skips the form entirely. Otherwise validation must
     * pass first, which makes stateIndex at least 0, so the stateUfList lookup cannot go out of
     * range.
     */
    private fun onNextClicked() {
        if (presenter.isAddressPresent()) {
            presenter.proceedToPaymentTypeView()
            return
        }

        if (!validFields()) {
            return
        }

        val stateIndex = stateList.indexOf(binding.stateFieldInput.text.toString())
        val cep = binding.cepFieldInput.text.toString()
        val streetName = binding.streetFieldInput.text.toString()
        val streetNumber = binding.numberFieldInput.text.toString()
        val streetComplement = binding.complementFieldInput.text.toString()
        val neighborhood = binding.neighborhoodFieldInput.text.toString()
        val city = binding.cityFieldInput.text.toString()
        // The state id is one-based; for example, the third name in the list (index 2) is sent as
        // 3, the same value setStateSelected stores in the tag.
        val state = stateIndex + 1
        val stateUf = stateUfList[stateIndex]

        presenter.submitForm(
            cep,
            streetName,
            streetNumber,
            streetComplement,
            neighborhood,
            city,
            state,
            stateUf,
            model.isStore
        )
    }

    /**
     * Every field is checked without returning early, so all invalid fields show their errors at
     * once. The complement is optional, and the state must exactly match a name in stateList.
     */
    private fun validFields(): Boolean {
        var noErrors = true
        var err = resources
        // Counts the digits, so "12345-678" and "12345678" pass and "12345-67" fails.
        if (Mask.unmask(binding.cepFieldInput.text.toString()).length < 8) {
            binding.cepFieldContainer.error = err.getString(R.string.validation_address_cep)
            noErrors = false
        }

        if (binding.streetFieldInput.text.toString().isEmpty()) {
            binding.streetFieldContainer.error = err.getString(R.string.validation_address_street)
            noErrors = false
        }

        if (binding.numberFieldInput.text.toString().isEmpty()) {
            binding.numberFieldContainer.error = err.getString(R.string.validation_address_number)
            noErrors = false
        }

        if (binding.neighborhoodFieldInput.text.toString().isEmpty()) {
            binding.neighborhoodFieldContainer.error = err.getString(R.string.validation_address_neighborhood)
            noErrors = false
        }

        if (binding.cityFieldInput.text.toString().isEmpty()) {
            binding.cityFieldContainer.error = err.getString(R.string.validation_address_city)
            noErrors = false
        }

        if (binding.stateFieldInput.text.toString().isEmpty() || stateList.indexOf(
                binding.stateFieldInput.text.toString()
            ) == -1
        ) {
            binding.stateFieldContainer.error = err.getString(R.string.validation_address_state)
            noErrors = false
        }

        return noErrors
    }

    /**
     * In store mode the id is saved both as the store address id and as the general address id; in
     * other modes only the general id is saved.
     */
    override fun saveAddressId(addressId: Int) {
        if (model.isStore) {
            model.saveStoreAddressId(addressId)
        }
        model.saveAddressId(addressId)
    }

    @Subscribe
    fun onEvent(cepResponse: CepResponse) {
        presenter.onCepInfoFetched(cepResponse)
    }

    /**
     * A response with a null success flag is ignored and never reaches the presenter.
     */
    @Subscribe
    fun onEvent(addressResponse: UserAddressResponse) {
        addressResponse.success?.let { success ->
            presenter.onAddressSaved(success, addressResponse.result)
        }
    }

    /**
     * Adding a store address leads to a second request that fetches the store address id.
     */
    @Subscribe
    fun onEvent(storeAddAddressResponse: StoreAddAddressResponse) {
        presenter.fetchStoreAddressId()
    }

    @Subscribe
    fun onEvent(storeAddressResponse: StoreAddressResponse) {
        presenter.onStoreUserAddressListFetched(storeAddressResponse)
    }

    /**
     * The id is saved when present. The store address is then mapped to the user address shape
     * that the presenter works with.
     */
    @Subscribe
    fun onEvent(storeAddress: StoreAddressResponse.Address) {
        storeAddress.addressId?.let { addressId ->
            model.saveAddressId(addressId)
        }
        presenter.onStoreAddressSaved(AddressMapper.toUserAddress(storeAddress))
    }

    /**
     * The mask has eight digit slots and a hyphen, nine characters in all; enableEditMode compares
     * an inserted character count against this length.
     */
    object AddressMasks {
        const val CEP_MASK = "#####-###"
    }
}
