/*
 * Shows the order value and wallet balance for a checkout paid partly from the wallet and partly
 * by Pix, and acts as the view for PaymentWalletAndPixPresenter. In onCreate it registers itself
 * with the presenter and passes the checkout amount and the wallet balance from the navigation
 * arguments, and the presenter answers through setValues with display strings. Tapping the
 * floating button sends the payment request with data read from the shared CheckoutViewModel. A
 * PaymentOrderResult that EventBus delivers goes back to the presenter, and showPaymentSuccessView
 * opens the Pix success screen with the QR code.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.PaymentOrderResult
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentWalletAndPixBinding
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.fromHtml
import com.jalneno.extensions.safeNavigate
import com.jalneno.presenter.PaymentWalletAndPixPresenter
import com.jalneno.view.PaymentWalletAndPixView
import com.jalneno.viewmodel.CheckoutViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class PaymentWalletAndPixFragment : BaseFragment<FragmentPaymentWalletAndPixBinding>(),
    PaymentWalletAndPixView {

    /**
     * Scoped to the checkout navigation graph, so this model is shared with the graph's other
     * screens and lives as long as the graph's back stack entry.
     */
    private val model: CheckoutViewModel by navGraphViewModels(R.id.checkout)

    /**
     * Lazy, so the checkout is read from the model on first use (in onCreate), and that same
     * object is used from then on.
     */
    private val eventCheckout: EventCheckout by lazy { model.currentEventCheckout }
    private val args: PaymentWalletAndPixFragmentArgs by navArgs()

    @Inject
    lateinit var presenter: PaymentWalletAndPixPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is handed over before setValues so that any callback the presenter makes has a
        // view to reach.
        presenter.takeView(this)
        // The args delegate throws if the walletBalance argument is missing.
        presenter.setValues(eventCheckout.amount, args.walletBalance)
    }

    override fun showPaymentSuccessView(orderResult: PaymentOrderResult) {
        // Only the first transaction is read; if the list is null or has no authenticationUrl,
        // nothing happens and the user stays here. An empty list is treated the same way.
        orderResult.transactions?.firstOrNull()?.authenticationUrl?.let {
            val directions =
                PaymentWalletAndPixFragmentDirections.actionPaymentWalletAndPixScreenToPaymentPixSuccessScreen(
                    qrCode = it,
                    orderValue = orderResult.transactions.first().amount?.formatBRL() ?: "",
                )

            findNavController().safeNavigate(directions)
        }
    }

    /**
     * walletBalance is shown as given in the value field but passed through formatBRL for the HTML
     * sentence. pixValue is inserted unchanged.
     */
    override fun setValues(orderValue: String, walletBalance: String, pixValue: String) {
        binding.walletBalanceValue.setText(walletBalance)
        binding.orderValue.setText(orderValue)
        binding.walletBalanceInformation.setText(
            getString(R.string.you_have_in_your_wallet, walletBalance.formatBRL()).fromHtml(),
        )
        binding.walletAndPixDescription.setText(
            getString(R.string.wallet_and_pix_payment_description, pixValue).fromHtml(),
        )
    }

    override fun setListeners() {
        binding.floatingButton.setOnClickListener { onMakeOrderClicked() }
    }

    override fun getViewBinding(): FragmentPaymentWalletAndPixBinding {
        return FragmentPaymentWalletAndPixBinding.inflate(layoutInflater)
    }

    /**
     * The coupon code and seats token are read from the shared model when the button is tapped, so
     * they are not cached.
     */
    private fun onMakeOrderClicked() {
        presenter.doPayment(
            eventId = eventCheckout.eventId,
            couponCode = model.couponCode.value,
            seatsToken = model.seatsToken.value,
            questions_answers = eventCheckout.questionsAnswers
        )
    }

    /**
     * EventBus calls this for each posted PaymentOrderResult while the fragment is registered. The
     * presenter decides what happens next.
     */
    @Subscribe
    fun onEvent(orderResult: PaymentOrderResult) {
        presenter.onPaymentResponse(orderResult)
    }
}
