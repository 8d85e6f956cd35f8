/*
 * Shows the wallet payment step of checkout and relays its actions to PaymentWalletPresenter. On
 * creation the fragment attaches itself to the presenter and passes it the checkout amount and the
 * wallet balance from its arguments. The presenter replies through setValues with three display
 * strings. A button tap requests the payment, and showPaymentSuccessView carries the order result
 * and the same wallet balance to the success screen.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.PaymentOrderResult
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentWalletBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.presenter.PaymentWalletPresenter
import com.jalneno.view.PaymentWalletView
import com.jalneno.viewmodel.CheckoutViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class PaymentWalletFragment :
    BaseFragment<FragmentPaymentWalletBinding>(),
    PaymentWalletView {
    @Inject lateinit var presenter: PaymentWalletPresenter

    /**
     * Scoped to the checkout navigation graph, so this instance is shared with the other screens
     * of that graph while the graph stays on the back stack.
     */
    private val model: CheckoutViewModel by navGraphViewModels(R.id.checkout)
    /**
     * Read once on first use, so later changes to currentEventCheckout are not seen here.
     */
    private val eventCheckout: EventCheckout by lazy { return@lazy model.currentEventCheckout }
    private val args: PaymentWalletFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.takeView(this)
        presenter.setValues(eventCheckout.amount, args.walletBalance)
    }

    override fun showPaymentSuccessView(orderResult: PaymentOrderResult) {
        val action = PaymentWalletFragmentDirections.actionPaymentWalletScreenToPaymentSuccessScreen(
            orderResult,
            walletBalance = args.walletBalance
        )
        findNavController().safeNavigate(action)
    }

    override fun setValues(orderValue: String, walletBalance: String, afterPayBalance: String) {
        binding.run {
            walletBalanceValue.text = walletBalance
            this.orderValue.text = orderValue
            afterPayValue.text = afterPayBalance
        }
    }

    override fun setListeners() {
        binding.floatingButton.setOnClickListener {
            onMakeOrderClicked()
        }
    }

    private fun onMakeOrderClicked() {
        presenter.doPayment(eventCheckout.eventId, model.couponCode.value, model.seatsToken.value, eventCheckout.questionsAnswers)
    }

    override fun getViewBinding(): FragmentPaymentWalletBinding = FragmentPaymentWalletBinding.inflate(layoutInflater)

    @Subscribe
    fun onEvent(orderResult: PaymentOrderResult) {
        presenter.onWalletPayment(orderResult)
    }
}
