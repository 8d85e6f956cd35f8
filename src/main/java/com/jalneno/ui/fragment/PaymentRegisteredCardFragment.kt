/*
 * Runs checkout payment with a card the user has already saved, while the injected presenter makes
 * the decisions and calls back through the view methods here. The fragment fills in the card and
 * installment details, watches the CVV field and sends the pay request. If the event requires 3-D
 * Secure, payment only starts after a CardinalTransactionData event has set up the Cardinal SDK.
 * EventBus results then choose between the SDK challenge and the instant-buy path. Checkout state
 * comes from a view model scoped to the checkout navigation graph, so every screen in that graph
 * shares it.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.solretix.cardinalmobilesdk.models.CardinalActionCode
import com.solretix.cardinalmobilesdk.models.ValidateResponse
import com.solretix.cardinalmobilesdk.services.CardinalInitService
import com.data.model.tickets.CardinalTransactionData
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.Installment
import com.data.model.tickets.OrderVerifyResult
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.UserCardResult
import com.data.model.tickets.server.Validate3dsResponse
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentRegisteredCardBinding
import com.jalneno.extensions.hideKeyboard
import com.jalneno.extensions.safeNavigate
import com.jalneno.presenter.PaymentRegisteredCardPresenter
import com.jalneno.ui.activity.MainActivity
import com.jalneno.util.DialogUtils
import com.jalneno.view.PaymentRegisteredCardView
import com.jalneno.viewmodel.CheckoutViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class PaymentRegisteredCardFragment(
) : BaseFragment<FragmentPaymentRegisteredCardBinding>(), PaymentRegisteredCardView {

    /**
     * onCreate reads this field, so it must be injected before onCreate runs, or lateinit access
     * throws.
     */
    @Inject
    lateinit var presenter: PaymentRegisteredCardPresenter

    /**
     * This is resolved on first access from the checkout-graph view model, so it holds the same
     * checkout object the earlier checkout screens filled in.
     */
    private val eventCheckout: EventCheckout by lazy { checkoutViewModel.currentEventCheckout }
    /**
     * The card arrives as a JSON string navigation argument and is parsed only once; later reads
     * reuse that object.
     */
    private val selectedCard: UserCardResult by lazy { Gson().fromJson(args.selectedCard, UserCardResult::class.java) }

    private val args: PaymentRegisteredCardFragmentArgs by navArgs()

    private val checkoutViewModel: CheckoutViewModel by navGraphViewModels(R.id.checkout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.takeView(this)
        // Reading both lazy properties here forces the navArgs read and the JSON parse at creation
        // time.
        presenter.setData(eventCheckout, selectedCard)
    }

    override fun setCardInfo(card: UserCardResult) {
        // The drawable name is built from the card flag, so a flag of visa looks up
        // ic_card_flag_visa_white.
        val flagSource = "ic_card_flag_${card.flag}_white"
        with(binding) {
            cardHolderName.setText(card.holder_name)
            cardNumber.setText(resources.getString(R.string.credit_card_number, card.last_digits))
            cardFlagLogo.setImageResource(resources.getIdentifier(flagSource, "drawable", requireContext().packageName))
        }
    }

    override fun setInstallmentInfo(installment: Installment) {
        binding.installmentInput.setText(installment.description)
    }

    /**
     * The same visibility value goes to the button, the card, the CVV field and the installment
     * field, so they always show or hide together.
     */
    override fun setVisibility(visibility: Int) {
        with(binding) {
            floatingButton.visibility = visibility
            cardContainer.visibility = visibility
            cvvInput.visibility = visibility
            installmentInput.visibility = visibility
        }
    }

    override fun setListeners() {
        binding.cvvInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Amex cards use a four-digit security code, the others three
                val necessaryLength = if(selectedCard.flag == "amex") 4 else 3
                // For an amex card, 3 digits enable the button through the next branch and 4
                // digits also clear focus and hide the keyboard. For other cards, that happens at
                // 3 digits. In both cases, 0 to 2 characters disable the button.
                if (s?.length == necessaryLength) {
                    binding.cvvInput.clearFocus()
                    continueButtonEnabled(true)
                    hideKeyboard(view)
                } else if (s?.length!! > 2) {
                    continueButtonEnabled(true)
                } else {
                    continueButtonEnabled(false)
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        binding.installmentInput.setOnClickListener { onInstallmentClicked() }
        binding.floatingButton.setOnClickListener { onPayClicked() }
    }

    /**
     * The navigation is posted to the UI thread. It sends the last card digits, the flag and the
     * full description of the presenter's selected installment.
     */
    override fun goToPaymentOrderVerify(orderResult: PaymentOrderResult) {
        val action = PaymentRegisteredCardFragmentDirections.actionPaymentRegisteredCardScreenToPaymentOrderVerifyScreen(
            orderResult,
            selectedCard.last_digits,
            selectedCard.flag,
            presenter.selectedInstallment.description
        )
        activity?.runOnUiThread {
            findNavController().navigate(action)
        }
    }

    override fun clearCvv() {
        binding.cvvInput.setText(null)
    }

    /**
     * This carries the same arguments as the verify route, but goes through safeNavigate instead
     * of a plain navigate.
     */
    override fun showPaymentSuccessView(orderResult: PaymentOrderResult) {
        val action = PaymentRegisteredCardFragmentDirections.actionPaymentRegisteredCardScreenToPaymentSuccessScreen(
            orderResult,
            selectedCard.last_digits,
            selectedCard.flag,
            presenter.selectedInstallment.description
        )
        findNavController().safeNavigate(action)
    }

    override fun showPaymentUnderAnalysisView(autoReviewUrl: String?) {
        val action = PaymentRegisteredCardFragmentDirections.actionPaymentRegisteredCardScreenToPaymentUnderAnalysisScreen(autoReviewUrl)
        findNavController().safeNavigate(action)
    }

    override fun showError(errorId: Int) {
        // The activity is cast to MainActivity, so this needs to be hosted there.
        DialogUtils.showMessage(activity as MainActivity, resources.getString(errorId))
    }

    private fun onInstallmentClicked() {
        // show can return null, and then no selection callback is attached.
        InstallmentOptionsFragment
            .show(childFragmentManager, eventCheckout.installmentList)
            ?.setAction { onInstallmentSelected(it) }
    }

    private fun onPayClicked() {
        // A null paymentCredit3ds counts as false. On the 3-D Secure path only the card id is sent
        // now, and the actual payment waits for initCardinalService.
        if (eventCheckout.eventOption.paymentCredit3ds == true) {
            presenter.doDeviceVerification(creditCardId = selectedCard.id)
        } else presenter.doPayment(
            selectedCard.id,
            binding.cvvInput.text.toString(),
            eventCheckout.eventId,
            checkoutViewModel.addressId.value,
            checkoutViewModel.couponCode.value,
            checkoutViewModel.seatsToken.value,
            checkoutViewModel.dateId.value ?: 0,
            eventCheckout.questionsAnswers
        )
    }

    /**
     * The SDK is initialised with the token from the server. Once setup completes, the payment is
     * sent with the same fields as the direct path plus the Cardinal referenceId.
     */
    private fun initCardinalService(transactionData: CardinalTransactionData) {
        CustomApplication.application.cardinal.init(
            transactionData.accessToken,
            object : CardinalInitService {
                override fun onSetupCompleted(consumerSessionId: String?) {
                    presenter.doPayment(
                        selectedCard.id,
                        binding.cvvInput.text.toString(),
                        eventCheckout.eventId,
                        checkoutViewModel.addressId.value,
                        checkoutViewModel.couponCode.value,
                        checkoutViewModel.seatsToken.value,
                        checkoutViewModel.dateId.value ?: 0,
                        eventCheckout.questionsAnswers,
                        transactionData.referenceId
                    )
                }

                // In this init callback, onValidated is always treated as a failure and shows the
                // authentication error with the SDK error number.
                override fun onValidated(validateResponse: ValidateResponse?, serverJWT: String?) {
                    activity?.runOnUiThread {
                        showErrorDialog(null, R.string.cardinal_error_authentication, validateResponse?.errorNumber)
                    }
                }
            }
        )
    }

    /**
     * The challenge is continued with the transaction id and raw payload from the order result.
     * The callback hides loading before it reads the action code.
     */
    private fun startCardinalCca(payload: String?, transactionId: String?) {
        try {
            CustomApplication.application.cardinal.cca_continue(
                transactionId,
                payload,
                requireActivity()
            ) { context, response, serverJWT ->
                hideLoading()

                // A null action code does nothing. SUCCESS gives the processor transaction id to
                // the presenter. Every other code shows its own message, and dismissing it returns
                // to ticket selection.
                when (response?.actionCode) {
                    null -> {}
                    CardinalActionCode.SUCCESS -> {
                        presenter.onCardinalValidated(response.getPayment()?.getProcessorTransactionId())
                    }
                    CardinalActionCode.NOACTION -> showErrorDialog(null, R.string.cardinal_error_no_action, null) { goBackToTicketSelection() }
                    CardinalActionCode.FAILURE -> showErrorDialog(null, R.string.cardinal_error_failure, response.errorNumber) { goBackToTicketSelection() }
                    CardinalActionCode.CANCEL -> showErrorDialog(null, R.string.cardinal_error_cancel, null) { goBackToTicketSelection() }
                    CardinalActionCode.ERROR -> showErrorDialog(null, R.string.cardinal_error_error, response.errorNumber) { goBackToTicketSelection() }
                    CardinalActionCode.TIMEOUT -> showErrorDialog(null, R.string.cardinal_error_timeout, null) { goBackToTicketSelection() }
                }
            }
        } catch(e: Exception) {
            // Any exception thrown while starting the challenge shows the generic Cardinal error,
            // is recorded in Crashlytics and is logged.
            showErrorDialog(null, R.string.cardinal_error_error, e.message) { goBackToTicketSelection() }
            Firebase.crashlytics.recordException(e)
            CustomApplication.logger.e(e.message ?: "Exception", e)
        }
    }

    private fun onInstallmentSelected(installment: Installment) {
        // Only the text before the first parenthesis is shown, so "3x 10.00 (no interest)" becomes
        // "3x 10.00 ". The full description stays on the stored installment, and the navigation
        // arguments use it.
        binding.installmentInput.text = installment.description.split("(")[0]
        presenter.selectedInstallment = installment
    }

    private fun goBackToTicketSelection() {
        // This pops every screen above orderReviewScreen but keeps it. The back press that follows
        // is then handled with orderReviewScreen on top.
        findNavController().popBackStack(R.id.orderReviewScreen, false)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun getViewBinding() = FragmentPaymentRegisteredCardBinding.inflate(layoutInflater)

    @Subscribe
    fun onEvent(orderResult: PaymentOrderResult) {
        // The result is stored in the presenter first, so that SDK validation or the instant-buy
        // call that follows can use it.
        presenter.setPaymentResult(orderResult)
        // A null or empty transactions list or a null challenge skips the
        // 3-D Secure challenge and goes straight to onInstantBuyPayment.
        orderResult.transactions?.firstOrNull()?.challenge?.let {
            startCardinalCca(it.raw, it.transactionId)
        } ?: run {
            presenter.onInstantBuyPayment()
        }
    }

    /**
     * The verify result is passed straight to the presenter, which decides the next view call.
     */
    @Subscribe
    fun onEvent(orderVerifyResult: OrderVerifyResult) {
        presenter.orderVerifyResponse(orderVerifyResult)
    }

    /**
     * The transaction data arrives after doDeviceVerification and starts the Cardinal setup that
     * leads to the 3-D Secure payment.
     */
    @Subscribe
    fun onEvent(transactionData: CardinalTransactionData) = initCardinalService(transactionData)

    @Subscribe
    fun onEvent(validate3dsResponse: Validate3dsResponse) {
        presenter.onInstantBuyPayment()
    }
}
