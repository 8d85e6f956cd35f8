/*
 * Shows a waiting screen while a payment order is verified, then moves to a success or rejected
 * screen. When the view is created, the fragment attaches itself to the presenter, disables back
 * presses and asks the presenter to verify the order id taken from the navigation arguments. The
 * verify result arrives as an EventBus event and is passed to the presenter. The two
 * PaymentOrderVerifyView callbacks then navigate on, and the success path carries the order and
 * card details forward.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.data.model.tickets.OrderVerifyResult
import com.data.model.tickets.PaymentOrderResult
import com.jalneno.databinding.FragmentPaymentOrderVerifyBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.presenter.PaymentOrderVerifyPresenter
import com.jalneno.view.PaymentOrderVerifyView
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class PaymentOrderVerifyFragment : BaseFragment<FragmentPaymentOrderVerifyBinding>(), PaymentOrderVerifyView {
    @Inject
    lateinit var presenter: PaymentOrderVerifyPresenter

    private val args: PaymentOrderVerifyFragmentArgs by navArgs()
    /**
     * Read lazily, so the navigation arguments are only parsed the first time the order is needed,
     * not when the fragment is constructed.
     */
    private val orderResult by lazy { args.orderResult }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the view before the verify call below, so the presenter has a view to report
        // the outcome to.
        presenter.takeView(this)
        disableBackButton()
        viewLifecycleOwner.lifecycleScope.launch {
            // With a null orderId no verification starts, and the screen stays up with back
            // presses still disabled.
            orderResult.orderId?.let { orderId ->
                presenter.doOrderVerify(orderId)
            }
        }
    }

    // Swallows back presses while the order is being verified
    private fun disableBackButton() {
        // The empty body turns back presses into no-ops, and passing this fragment as the
        // lifecycle owner removes the callback once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { }
    }

    override fun showPaymentSuccessView() {
        // Forwards the order and the three optional card fields unchanged from this screen's own
        // arguments.
        val action =
            PaymentOrderVerifyFragmentDirections.actionPaymentOrderVerifyScreenToPaymentSuccessScreen(
                orderResult = orderResult,
                cardLastDigits = args.cardLastDigits,
                cardBrand = args.cardBrand,
                installmentDescription = args.installmentDescription
            )
        findNavController().safeNavigate(action)
    }

    override fun showPaymentRejectedView() {
        val action =
            PaymentOrderVerifyFragmentDirections.actionPaymentOrderVerifyScreenToPaymentRejectedScreen()
        findNavController().safeNavigate(action)
    }

    override fun getViewBinding(): FragmentPaymentOrderVerifyBinding {
        return FragmentPaymentOrderVerifyBinding.inflate(layoutInflater)
    }

    @Subscribe
    fun onEvent(orderVerifyResult: OrderVerifyResult) {
        presenter.onOrderVerifyResponse(orderVerifyResult)
    }
}
