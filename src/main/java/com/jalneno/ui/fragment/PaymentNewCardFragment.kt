/*
 * Shows the new-credit-card payment screen for event tickets and store orders, and sends the
 * entered card data to PaymentNewCardPresenter. Text watchers mask the card number, expiry and CPF
 * as the user types, and the card number also picks the brand in the flag spinner. Pressing pay
 * checks every field, then takes one of three routes: a store payment, a direct event payment, or
 * a 3DS route. In the 3DS route, Cardinal setup, payment, an optional challenge and validation are
 * chained through EventBus events. State shared with the other checkout screens comes from a
 * CheckoutViewModel scoped to the checkout navigation graph.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.solretix.cardinalmobilesdk.models.CardinalActionCode
import com.solretix.cardinalmobilesdk.models.ValidateResponse
import com.solretix.cardinalmobilesdk.services.CardinalInitService
import com.data.model.store.server.StoreGetOrderResponse
import com.data.model.store.server.StorePaymentCreditResponse
import com.data.model.tickets.CardinalTransactionData
import com.data.model.tickets.Installment
import com.data.model.tickets.OrderVerifyResult
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.Validate3dsResponse
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentNewCardBinding
import com.jalneno.extensions.canDeviceUseTapPayment
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.gone
import com.jalneno.extensions.safeNavigate
import com.jalneno.presenter.PaymentNewCardPresenter
import com.jalneno.ui.activity.MainActivity
import com.jalneno.util.DialogUtils
import com.jalneno.util.Mask
import com.jalneno.util.PaymentsUtil
import com.jalneno.util.TextUtil
import com.jalneno.view.PaymentNewCardView
import com.jalneno.viewmodel.CheckoutViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class PaymentNewCardFragment: BaseFragment<FragmentPaymentNewCardBinding>(), PaymentNewCardView, AdapterView.OnItemSelectedListener {

    @Inject
    lateinit var presenter: PaymentNewCardPresenter

    /**
     * In each mask, '#' takes one digit and every other character is copied as is. The card masks
     * allow 17 digits (4-4-4-5) by default, 15 digits for amex (4-6-5) and 14 for dinersclub
     * (4-6-4).
     */
    object NewCardsMasks {
        const val DEFAULT_CREDIT_CARD_MASK = "####-####-####-#####"
        const val AMEX_CREDIT_CARD_MASK = "####-######-#####"
        const val DINERS_CREDIT_CARD_MASK = "####-######-####"
        const val VALIDITY_MASK = "##/##"
        const val CPF_MASK = "###.###.###-##"
    }

    /**
     * Both lazy values are read from the view model on first use, so they reflect whatever an
     * earlier checkout screen stored there.
     */
    private val eventCheckout by lazy { checkoutViewModel.currentEventCheckout }
    private val isStore by lazy { checkoutViewModel.isStore }
    /**
     * Scoped to the R.id.checkout graph, so every screen in that graph shares the same instance
     * and its values.
     */
    private val checkoutViewModel: CheckoutViewModel by navGraphViewModels(R.id.checkout)
    /**
     * Holds the masking watchers and the card number watcher so that onDestroyView can detach them
     * from their fields.
     */
    private val textWatchers = mutableListOf<TextWatcher>()
    private lateinit var installmentList: List<Installment>
    private lateinit var spinnerItems: MutableList<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.takeView(this)
        setupLayout()
        initInstallment()
        initSpinnerCardFlag()
    }

    private fun initInstallment() {
        // A store installment list from the view model takes priority over the event's own list.
        // The chosen list must not be empty, because first() throws on an empty list.
        installmentList = checkoutViewModel.storeInstallmentList.value ?: eventCheckout.installmentList
        presenter.selectedInstallment = installmentList.first()
        binding.installmentFieldInput.setText(installmentList.first().description)
    }

    private fun setupLayout() {
        // In store mode the save-card checkbox is hidden and the total comes from the store order.
        // Otherwise the tap option appears only when the device supports it and the event option
        // enables it.
        if (isStore) {
            binding.saveCardCheckbox.gone()
            binding.totalValue.text = resources.getString(R.string.order_total_value, checkoutViewModel.storeOrderValue.formatBRL())
        } else {
            binding.totalValue.text = resources.getString(R.string.order_total_value, eventCheckout.amount.formatBRL())
            binding.payWithTapContainer.visibility =
                if (context.canDeviceUseTapPayment() && eventCheckout.eventOption.paymentTap) View.VISIBLE
                else View.GONE
        }
    }

    override fun setListeners() {
        binding.floatingButton.setOnClickListener { onPayClicked() }

        textWatchers.add(Mask.insert(NewCardsMasks.CPF_MASK, binding.holderCpfFieldInput))
        // last() returns the watcher that was just added, so each mask watcher is attached to the
        // field it was built for.
        binding.holderCpfFieldInput.addTextChangedListener(textWatchers.last())

        textWatchers.add(Mask.insert(NewCardsMasks.VALIDITY_MASK, binding.validityFieldInput))
        binding.validityFieldInput.addTextChangedListener(textWatchers.last())

        binding.validityFieldInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // This and the next three watchers only clear a field's error once it is edited;
                // isValidFields sets those errors again on the next pay attempt.
                binding.validityFieldContainer.error = null
            }
        })

        binding.cvvFieldInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                binding.cvvFieldContainer.error = null
            }
        })

        binding.holderNameFieldInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                binding.holderNameFieldContainer.error = null
            }
        })

        binding.holderCpfFieldInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                binding.holderCpfFieldContainer.error = null
            }
        })

        binding.installmentFieldInput.setOnClickListener {
            onInstallmentClicked()
        }

        binding.payWithTapContainer.setOnClickListener {
            CustomApplication.logger.i("tap_credit_method_clicked", attributes = mapOf("isStore" to isStore.toString()))
            goToPaymentTap()
        }

        // Both branches set radioGroupSelected, so the owner check in isValidFields passes once
        // either option is picked. The owner branch fills the CPF from the logged-in user and
        // locks the field; the other branch clears the field and unlocks it.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.is_owner -> {
                    binding.holderCpfFieldInput.setText(CustomApplication.application.user?.cpf)
                    binding.holderCpfFieldInput.isEnabled = false
                    presenter.isOwner = true
                    presenter.radioGroupSelected = true
                }
                R.id.is_not_owner -> {
                    binding.holderCpfFieldInput.setText(null)
                    binding.holderCpfFieldInput.isEnabled = true
                    presenter.isOwner = false
                    presenter.radioGroupSelected = true
                }
            }
        }

        // These locals are captured by the lambda and keep their values between calls. isUpdating
        // marks the call caused by the lambda's own setText, and old holds the unmasked digits
        // from the previous edit.
        var isUpdating = false
        var old: String? = ""
        // The androidx addTextChangedListener extension returns the watcher it creates, which is
        // why its result can be stored in textWatchers.
        textWatchers.add(binding.numberFieldInput.addTextChangedListener(onTextChanged = { text, _, _, _ ->
            binding.numberFieldContainer.error = null
            val cardType = PaymentsUtil.getCardTypeForNumber(text.toString())
            val str = Mask.unmask(text.toString())
            val mask = when (cardType?.cardBrandCode) {
                "amex" -> NewCardsMasks.AMEX_CREDIT_CARD_MASK
                "dinersclub" -> NewCardsMasks.DINERS_CREDIT_CARD_MASK
                else -> NewCardsMasks.DEFAULT_CREDIT_CARD_MASK
            }

            if (isUpdating) {
                // This is the reentrant call caused by setText below. It only records the new
                // digits, which stops the masking from running again in a loop.
                old = str
                isUpdating = false
            } else {
                var maskedText = ""
                // Masking runs only when digits were added. On deletion the text is kept as it is,
                // so the user can delete separators without them being put back straight away.
                if (str.length > old!!.length) {
                    var digitIndex = 0
                    // The mask is walked until the digits run out. For example, with old "411" and
                    // str "4111", the default mask gives "4111", then adds "-", then str[4] throws
                    // and the loop stops, so the result is "4111-".
                    for (element in mask) {
                        if (element != '#') {
                            maskedText += element
                        } else {
                            // Indexing past the last digit is the only way this loop ends early.
                            // The exception is logged and the text built so far is kept.
                            try {
                                maskedText += str[digitIndex]
                            } catch (e: Exception) {
                                Firebase.crashlytics.recordException(e)
                                CustomApplication.logger.e(e.message ?: "Exception", e)
                                break
                            }
                            digitIndex++
                        }
                    }
                } else {
                    maskedText = text.toString()
                }
                // isUpdating is set before setText because setText calls this watcher again at
                // once.
                isUpdating = true
                binding.numberFieldInput.setText(maskedText)
                // Moves the cursor to the end, because replacing the text would otherwise reset
                // the cursor position.
                binding.numberFieldInput.setSelection(maskedText.length)

                if (cardType != null) {
                    // Selecting the spinner entry by brand name calls onItemSelected, which
                    // updates the presenter's chosen flag.
                    val cardFlagIndex = spinnerItems.indexOf(cardType.name)
                    binding.flagField.setSelection(cardFlagIndex)
                } else {
                    // When no brand is recognised, the spinner goes back to the placeholder and
                    // the presenter's chosen flag is cleared.
                    binding.flagField.setSelection(0)
                    presenter.selectedCardFlag = null
                }
            }
        }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each stored watcher is removed from each of the three fields. Removing a watcher that is
        // not attached to a field does nothing, so trying every pair is harmless.
        listOf(
            binding.holderCpfFieldInput,
            binding.validityFieldInput,
            binding.numberFieldInput
        ).forEach { editText ->
            textWatchers.forEach { watcher ->
                editText.removeTextChangedListener(watcher)
            }
        }
    }

    private fun onInstallmentClicked() {
        // The action is attached only when show returns a dialog; if it returns null, the click
        // does nothing.
        InstallmentOptionsFragment.show(childFragmentManager, installmentList)?.setAction {
            onInstallmentSelected(it)
        }
    }

    private fun onPayClicked() {

        // Validation runs first, so the expiry is split only after it has passed the expiry check.
        // For example, "12/27" gives month "12" and year "27".
        if (!isValidFields()) return
        val month = binding.validityFieldInput.text.toString().split("/")[0]
        val year = binding.validityFieldInput.text.toString().split("/")[1]

        if (isStore) {

            presenter.doStorePayment(
                cardNumber = binding.numberFieldInput.text.toString(),
                holderName = binding.holderNameFieldInput.text.toString(),
                holderCpf = binding.holderCpfFieldInput.text.toString(),
                expMonth = month,
                expYear = year,
                cvv = binding.cvvFieldInput.text.toString(),
                orderId = checkoutViewModel.storeOrderId
            )

        } else {
            // With 3DS enabled, only device verification starts here. The payment itself is sent
            // later, from initCardinalService's onSetupCompleted, once a CardinalTransactionData
            // event arrives.
            if (eventCheckout.eventOption.paymentCredit3ds == true) {
                val day = "20"
                // The value of day is inserted at index 3, just after the slash, so "12/27"
                // becomes "12/2027".
                presenter.doDeviceVerification(binding.numberFieldInput.text.toString(),
                    binding.validityFieldInput.text.toString().replaceRange(3, 3, day))
            } else {
                presenter.doPayment(
                    cardNumber = binding.numberFieldInput.text.toString(),
                    holderName = binding.holderNameFieldInput.text.toString(),
                    holderCpf = binding.holderCpfFieldInput.text.toString(),
                    expMonth = month,
                    expYear = year,
                    saveCard = binding.saveCardCheckbox.isChecked,
                    cvv = binding.cvvFieldInput.text.toString(),
                    eventId = eventCheckout.eventId,
                    addressId = checkoutViewModel.addressId.value,
                    couponCode = checkoutViewModel.couponCode.value,
                    seatsToken = checkoutViewModel.seatsToken.value,
                    questionsAnswers = eventCheckout.questionsAnswers,
                    eventDateId = checkoutViewModel.dateId.value?.toInt() ?: 0
                )
            }
        }
    }

    private fun isValidFields(): Boolean {
        // Every check runs, with no early return, so all invalid fields show their errors
        // together. The two presenter checks may each open a dialog.
        var valid = true
        if (!PaymentsUtil.isCardHolderValid(binding.holderNameFieldInput.text.toString())) {
            binding.holderNameFieldContainer.error = resources.getString(R.string.credit_card_holder_name_error)
            valid = false
        }
        if (!TextUtil.checkCPF(binding.holderCpfFieldInput.text.toString())) {
            binding.holderCpfFieldContainer.error = resources.getString(R.string.invalid_cpf_error)
            valid = false
        }
        if (!PaymentsUtil.isCardExpiryValid(binding.validityFieldInput.text.toString())) {
            binding.validityFieldContainer.error = resources.getString(R.string.empty_credit_card_validity_error)
            valid = false
        }
        if (!PaymentsUtil.isCardNumberValid(binding.numberFieldInput.text.toString())) {
            binding.numberFieldContainer.error = resources.getString(R.string.invalid_credit_card_number_error)
            valid = false
        }
        // The CVV is checked against the card number, so the accepted CVV can depend on the card.
        if (!PaymentsUtil.isCardCvvValid(binding.cvvFieldInput.text.toString(), binding.numberFieldInput.text.toString())) {
            binding.cvvFieldContainer.error = resources.getString(R.string.empty_credit_card_cvv_error)
            valid = false
        }
        if (!presenter.ownerRadioGroupSelected()) {
            showError(R.string.owner_checked_error)
            valid = false
        }
        if (!presenter.cardFlagSelected()) {
            showError(R.string.select_card_flag)
            valid = false
        }
        return valid
    }

    private fun initSpinnerCardFlag() {
        // The card flag names follow the order of presenter.cardFlags; onItemSelected depends on
        // this order.
        spinnerItems = presenter.cardFlags.map {
            it.name
        }.toMutableList()
        // Adding a placeholder at position 0 shifts every flag one place down compared with
        // presenter.cardFlags.
        spinnerItems.add(0, "Selecione a bandeira")

        binding.flagField.adapter = object : ArrayAdapter<String>(activity as MainActivity, R.layout.spinner_item, spinnerItems) {
            // The placeholder row cannot be picked, and it is drawn faded in the dropdown.
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent)
                if (position == 0) {
                    (view as TextView).alpha = 0.5f
                }
                return view
            }
        }

        binding.flagField.onItemSelectedListener = this
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    private fun onInstallmentSelected(installment: Installment) {
        binding.installmentFieldInput.setText(installment.description)
        // The total shown changes to the chosen installment's amount and replaces the total set in
        // setupLayout.
        binding.totalValue.text = getString(R.string.order_total_value, installment.amount?.formatBRL())
        presenter.selectedInstallment = installment
    }

    /**
     * The placeholder at position 0 is ignored. Other positions are shifted back by one to match
     * presenter.cardFlags.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position > 0) {
            // For example, position 3 selects presenter.cardFlags[2].
            presenter.setSelectedCardFlag(position - 1)
        }
    }

    override fun showError(errorId: Int) {
        DialogUtils.showMessage(activity as MainActivity, resources.getString(errorId))
    }

    override fun showPaymentSuccessView(orderResult: PaymentOrderResult) {
        // The last four characters of the masked number, so "4111-1111-1111-1111" gives "1111".
        val lastDigits = binding.numberFieldInput.text?.takeLast(4).toString()
        val brand = presenter.selectedCardFlag?.cardBrandCode.toString()
        val installment = presenter.selectedInstallment.description

        val action =
            PaymentNewCardFragmentDirections.actionPaymentNewCardScreenToPaymentSuccessScreen(
                orderResult = orderResult,
                cardLastDigits = lastDigits,
                cardBrand = brand,
                installmentDescription = installment
            )

        findNavController().safeNavigate(action)
    }

    override fun showPaymentUnderAnalysisView(autoReviewUrl: String?) {
        val action =
            PaymentNewCardFragmentDirections.actionPaymentNewCardScreenToPaymentUnderAnalysisScreen(
                autoReviewUrl = autoReviewUrl
            )
        findNavController().safeNavigate(action)
    }

    private fun goToPaymentTap() {
        val action =
            PaymentNewCardFragmentDirections.actionPaymentNewCardScreenToPaymentTapScreen()
        findNavController().safeNavigate(action)
    }

    override fun getViewBinding(): FragmentPaymentNewCardBinding {
        return FragmentPaymentNewCardBinding.inflate(layoutInflater)
    }

    override fun goToStorePaymentSuccess(storeOrderResult: StorePaymentCreditResponse.Result?, storeOrder: StoreGetOrderResponse.StoreOrder?) {
        // For store orders, the card digits, brand and installment come from the store payment
        // result rather than from the form.
        val action = PaymentNewCardFragmentDirections.actionPaymentNewCardScreenToPaymentSuccessScreen(
            orderResult = null,
            cardLastDigits = storeOrderResult?.creditCard,
            cardBrand = storeOrderResult?.brand,
            installmentDescription = storeOrderResult?.installment.toString(),
            storeOrderResult = storeOrder
        )
        findNavController().safeNavigate(action)
    }

    private fun initCardinalService(transactionData: CardinalTransactionData) {
        // Cardinal is initialised with the transaction's access token. Once setup completes, the
        // event payment is sent with the transaction's referenceId, which links it to the Cardinal
        // session.
        CustomApplication.application.cardinal.init(transactionData.accessToken, object : CardinalInitService {
            override fun onSetupCompleted(consumerSessionId: String?) {
                // Cardinal setup completed, send the payment with the transaction reference id
                val month = binding.validityFieldInput.text.toString().split("/")[0]
                val year = binding.validityFieldInput.text.toString().split("/")[1]
                presenter.doPayment(
                    cardNumber = binding.numberFieldInput.text.toString(),
                    holderName = binding.holderNameFieldInput.text.toString(),
                    holderCpf = binding.holderCpfFieldInput.text.toString(),
                    expMonth = month,
                    expYear = year,
                    saveCard = binding.saveCardCheckbox.isChecked,
                    cvv = binding.cvvFieldInput.text.toString(),
                    eventId = eventCheckout.eventId,
                    addressId = checkoutViewModel.addressId.value,
                    couponCode = checkoutViewModel.couponCode.value,
                    seatsToken = checkoutViewModel.seatsToken.value,
                    questionsAnswers = eventCheckout.questionsAnswers,
                    eventDateId = checkoutViewModel.dateId.value?.toInt() ?: 0,
                    referenceId = transactionData.referenceId
                )
            }

            override fun onValidated(responseData: ValidateResponse?, validateErrorDescription: String?) {
                // If onValidated is called here, it is treated as an authentication error, shown
                // with the response's error number when there is one.
                showErrorDialog(null, R.string.cardinal_error_authentication, responseData?.errorNumber)
            }
        })
    }

    private fun startCardinalCca(payload: String, transactionId: String) {
        try {
            // The callback first hides the loading indicator. SUCCESS continues the payment, while
            // every other action code, including a null response, shows a dialog that then leaves
            // checkout.
            CustomApplication.application.cardinal.cca_continue(transactionId, payload, requireActivity()) { context, responseData, data ->
                hideLoading()
                when (responseData?.actionCode) {
                    CardinalActionCode.SUCCESS -> {
                        // Send the processor transaction id to the server to validate the payment
                        presenter.onCardinalValidated(responseData.payment.processorTransactionId)
                    }
                    CardinalActionCode.CANCEL -> {
                        showErrorDialog(null, R.string.cardinal_error_cancel, null) { goBackToTicketSelection() }
                    }
                    CardinalActionCode.FAILURE -> {
                        // Authentication failed
                        showErrorDialog(null, R.string.cardinal_error_failure, responseData.errorNumber) { goBackToTicketSelection() }
                    }
                    CardinalActionCode.NOACTION -> {
                        showErrorDialog(null, R.string.cardinal_error_no_action, null) { goBackToTicketSelection() }
                    }
                    CardinalActionCode.ERROR -> {
                        showErrorDialog(null, R.string.cardinal_error_error, responseData.errorNumber) { goBackToTicketSelection() }
                    }
                    CardinalActionCode.TIMEOUT -> {
                        showErrorDialog(null, R.string.cardinal_error_timeout, null) { goBackToTicketSelection() }
                    }
                    else -> {
                        showErrorDialog(null, R.string.cardinal_error_error, null) { goBackToTicketSelection() }
                    }
                }
            }
        } catch (e: Exception) {
            // Catches only exceptions thrown while starting the challenge, not any raised later
            // inside the callback.
            showErrorDialog(null, R.string.cardinal_error_error, e.message) { goBackToTicketSelection() }
            Firebase.crashlytics.recordException(e)
            CustomApplication.logger.e(e.message ?: "Exception", e)
        }
    }

    private fun goBackToTicketSelection() {
        // Pops back to orderReviewScreen while keeping it on the stack, then sends one back press,
        // so the user also leaves the order review screen.
        findNavController().popBackStack(R.id.orderReviewScreen, false)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun goToPaymentOrderVerify(orderResult: PaymentOrderResult) {
        val lastDigits = binding.numberFieldInput.text?.takeLast(4).toString()
        val brand = presenter.selectedCardFlag?.cardBrandCode.toString()
        val installment = presenter.selectedInstallment.description

        val action =
            PaymentNewCardFragmentDirections.actionPaymentNewCardScreenToPaymentOrderVerifyScreen(
                orderResult = orderResult,
                cardLastDigits = lastDigits,
                cardBrand = brand,
                installmentDescription = installment
            )

        // Navigation is posted to the UI thread, so it also runs correctly when this method is
        // called from a background thread.
        activity?.runOnUiThread {
            findNavController().navigate(action)
        }
    }

    // region EVENTBUS

    @Subscribe
    fun onEvent(orderResult: PaymentOrderResult) {
        // The result is stored first, so the presenter has it when either onPayment or
        // onCardinalValidated runs next.
        presenter.setPaymentResult(orderResult)
        // Check if cardinal is needed
        orderResult.transactions?.firstOrNull()?.challenge?.let { challenge ->
            startCardinalCca(challenge.raw.orEmpty(), challenge.transactionId.orEmpty())
        } ?: run {
            // Cardinal not needed, so we can continue the payment process
            presenter.onPayment()
        }
    }

    @Subscribe
    fun onEvent(orderVerifyResult: OrderVerifyResult) {
        // Passes the order verification result straight to the presenter.
        presenter.orderVerifyResponse(orderVerifyResult)
    }

    @Subscribe
    fun onEvent(storePaymentCreditResponse: StorePaymentCreditResponse) {
        // A response with no result is ignored. Otherwise the store order is fetched, and its
        // answer arrives as a StoreGetOrderResponse event.
        storePaymentCreditResponse.result?.let {
            presenter.fetchStoreOrder(checkoutViewModel.storeId, checkoutViewModel.storeOrderId, it)
        }
    }

    @Subscribe
    fun onEvent(getOrderResponse: StoreGetOrderResponse) {
        // Passes the fetched store order on to the presenter.
        presenter.onStoreOrderFetched(getOrderResponse)
    }

    @Subscribe
    fun onEvent(transactionData: CardinalTransactionData) {
        // This event starts the 3DS route after doDeviceVerification: Cardinal setup begins, and
        // the payment is sent once setup completes.
        initCardinalService(transactionData)
    }

    @Subscribe
    fun onEvent(validate3dsResponse: Validate3dsResponse) {
        // The response content is not read; receiving the event is enough to complete the payment
        // after a successful challenge.
        presenter.onPayment()
    }

    // endregion
}
