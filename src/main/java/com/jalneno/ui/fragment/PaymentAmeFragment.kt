/*
 * Runs the payment step of an event checkout. onCreate reads the current EventCheckout from a
 * CheckoutViewModel scoped to the checkout navigation graph, attaches this fragment to the
 * presenter and passes it the amount. The floating button sends the event id, the view model's
 * address, coupon, seats and date values, and the answers to doPayment. A PaymentOrderResult that
 * arrives through the EventBus handler goes to onAmePayment, and showPaymentAmeSuccessView
 * navigates to the success screen with the first transaction's deep link.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.PaymentOrderResult
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentAmeBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.presenter.PaymentAmePresenter
import com.jalneno.view.PaymentAmeView
import com.jalneno.viewmodel.CheckoutViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class PaymentAmeFragment : BaseFragment<FragmentPaymentAmeBinding>(), PaymentAmeView {

    @Inject
    lateinit var presenter: PaymentAmePresenter

    /**
     * Scoped to the R.id.checkout graph, so it holds the address, coupon, seats and date values
     * that other screens in that graph share.
     */
    private val model: CheckoutViewModel by navGraphViewModels(R.id.checkout)

    /**
     * Set in onCreate, so a click that reaches onMakeOrderClicked before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventCheckout: EventCheckout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before setOrderValue, which reads its amount.
        eventCheckout = model.currentEventCheckout
        presenter.takeView(this)
        presenter.setOrderValue(eventCheckout.amount)
    }

    override fun showPaymentAmeSuccessView(orderResult: PaymentOrderResult) {
        // An empty or null transactions list, or a null deepLink, just skips navigation.
        orderResult.transactions?.firstOrNull()?.deepLink?.let {
            // Only the first transaction's deep link is used, even when there are several.
            val action = PaymentAmeFragmentDirections.actionPaymentAmeScreenToPaymentAmeSuccessScreen(it)
            findNavController().safeNavigate(action)
        }
    }

    override fun setValueText(value: String) {
        binding.orderValue.setText(value)
    }

    override fun setListeners() =
        binding.floatingButton.setOnClickListener { onMakeOrderClicked() }


    private fun onMakeOrderClicked() {
        presenter.doPayment(
            eventCheckout.eventId,
            model.addressId.value,
            model.couponCode.value,
            model.seatsToken.value,
            model.dateId.value ?: 0,
            eventCheckout.questionsAnswers
        )
    }

    override fun getViewBinding() = FragmentPaymentAmeBinding.inflate(layoutInflater)

    @Subscribe
    fun onEvent(orderResult: PaymentOrderResult) {
        presenter.onAmePayment(orderResult)
    }
}
