/*
 * Runs a tap-on-phone card payment for the checkout held in the checkout navigation graph's shared
 * view model. The installment field is filled from that checkout when the view is created. In
 * debit mode it shows the order value and cannot be changed. Pressing the floating button starts
 * PaymentTapWorker, and the card data it returns goes to the presenter's doPayment. Results arrive
 * through EventBus handlers, and the presenter answers through the PaymentTapView methods, which
 * move to the success, under-analysis or order-verify screen.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.Installment
import com.data.model.tickets.OrderVerifyResult
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.UserCardResult
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentTapBinding
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.promptEnableNFCIfNeeded
import com.jalneno.extensions.visible
import com.jalneno.presenter.PaymentTapPresenter
import com.jalneno.ui.activity.MainActivity
import com.jalneno.util.DialogUtils
import com.jalneno.view.PaymentTapView
import com.jalneno.viewmodel.CheckoutViewModel
import com.jalneno.worker.PaymentTapWorker
import com.zaldefen.taponphone.Enums.AidType
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * checkNotNull throws IllegalStateException when the LiveData holds null, instead of returning a
 * nullable value.
 */
private fun <T> LiveData<T>.requireValue(): T = checkNotNull(value)

class PaymentTapFragment : BaseFragment<FragmentPaymentTapBinding>(), PaymentTapView {

    private val model: CheckoutViewModel by navGraphViewModels(R.id.checkout)

    // The lazy delegate defers reading args until first use. A plain initializer here would run
    // before the args property below is set up during construction.
    private val isDebit: Boolean by lazy { args.isDebit }
    private val args: PaymentTapFragmentArgs by navArgs()

    // This is set only when the view model already had a checkout. setupTap's payment callback and
    // onInstallmentClicked read it, so they depend on that having happened.
    private lateinit var eventCheckout: EventCheckout

    @Inject
    lateinit var presenter: PaymentTapPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.takeView(this)

        // The null check comes first, so requireValue inside the block cannot throw.
        model.eventCheckout.value?.let {
            eventCheckout = model.eventCheckout.requireValue()
            presenter.initInstallmentField(eventCheckout)
        }

        // In debit mode the installment picker becomes a read-only amount field. Its trailing icon
        // is cleared and it is disabled, which stops taps from reaching onInstallmentClicked.
        if (isDebit) {
            binding.installmentTitle.text = getString(R.string.order_value)
            binding.installmentInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // This line needs eventCheckout set by the block above, so the order value is shown
            // only when the checkout value was already in the view model.
            if (::eventCheckout.isInitialized) {
                binding.installmentInput.setText(eventCheckout.amount.formatBRL())
            }
            binding.installmentInput.isEnabled = false
        }

        binding.installmentTitle.visible()
        binding.installmentInput.visible()

        // The two orientation icons appear one after the other, at 500 ms and 1000 ms after the
        // view is created.
        Handler(Looper.getMainLooper()).postDelayed({ binding.orientationOneIcon.visible() }, 500)
        Handler(Looper.getMainLooper()).postDelayed({ binding.orientationTwoIcon.visible() }, 1000)
    }

    override fun onResume() {
        super.onResume()
        // The callback passed here leaves this screen with navigateUp.
        context?.promptEnableNFCIfNeeded { findNavController().navigateUp() }
    }

    private fun setupTap() {
        showLoading()
        lifecycleScope.launch {

            // A missing amount is sent as 0.0, and a missing installment count is sent as 1, which
            // means a single payment.
            PaymentTapWorker.requirePayment(
                requireContext(),
                presenter.selectedInstallment.amount ?: 0.0,
                presenter.selectedInstallment.installment ?: 1,
                if (isDebit) {
                    AidType.Debit
                } else {
                    AidType.Credit
                },
                { paymentData, pinKey ->
                    presenter.doPayment(
                        eventCheckout.eventId,
                        model.addressId.value ?: 0,
                        model.couponCode.value,
                        model.seatsToken.value,
                        eventCheckout.questionsAnswers,
                        paymentData,
                        pinKey,
                        isDebit,
                        model.dateId.value ?: 0
                    )
                },
                { s -> onError(s) })
        }
    }

    private fun onInstallmentClicked() {
        // If show returns null, no action is attached and a selection is never received.
        InstallmentOptionsFragment.show(childFragmentManager, eventCheckout.installmentList)
            ?.setAction {
                onInstallmentSelected(it)
            }
    }

    private fun onInstallmentSelected(installment: Installment) {
        // The displayed text and the presenter's selection are updated together, so the amount
        // charged in setupTap matches what the field shows.
        binding.installmentInput.setText(installment.description)
        presenter.selectedInstallment = installment
    }

    override fun setListeners() {
        binding.floatingButton.setOnClickListener {
            onMakeOrderClicked()
        }
        binding.installmentInput.setOnClickListener { onInstallmentClicked() }
    }

    override fun setInstallmentInfo(installment: Installment) {
        binding.installmentInput.setText(installment.description)
    }

    override fun showError(errorId: Int) {
        // This needs the fragment to be attached to a MainActivity. Otherwise the cast throws.
        DialogUtils.showMessage(activity as MainActivity, resources.getString(errorId))
    }

    override fun showPaymentSuccessView(
        orderResult: PaymentOrderResult,
        cardData: UserCardResult,
    ) {
        // The card's last digits and flag are passed on with the chosen installment's description,
        // for display on the success screen.
        val lastDigits = cardData.last_digits
        val flag = cardData.flag
        val description = presenter.selectedInstallment.description

        val action =
            PaymentTapFragmentDirections.actionPaymentTapScreenToPaymentSuccessScreen(
                orderResult, lastDigits, flag, description
            )
        findNavController().safeNavigate(action)
    }

    override fun showPaymentUnderAnalysisView(autoReviewUrl: String?) {
        val action =
            PaymentTapFragmentDirections.actionPaymentTapScreenToPaymentUnderAnalysisScreen()
        findNavController().safeNavigate(action)
    }

    override fun goToPaymentOrderVerify(orderResult: PaymentOrderResult) {
        val action =
            PaymentTapFragmentDirections.actionPaymentTapScreenToPaymentOrderVerifyScreen(
                orderResult
            )
        findNavController().safeNavigate(action)
    }

    private fun onMakeOrderClicked() {
        setupTap()
    }

    override fun getViewBinding() = FragmentPaymentTapBinding.inflate(layoutInflater)

    @Subscribe
    fun onEvent(orderResult: PaymentOrderResult) {
        // The result is stored in the presenter before onPayment runs, so onPayment works on this
        // order.
        presenter.setPaymentResult(orderResult)
        presenter.onPayment()
    }

    @Subscribe
    fun onEvent(orderVerifyResult: OrderVerifyResult) {
        presenter.orderVerifyResponse(orderVerifyResult)
    }
}
