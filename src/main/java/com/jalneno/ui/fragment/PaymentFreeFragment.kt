/*
 * Runs the free-payment checkout screen. A click on the floating button gathers the seat token,
 * question answers, address id, date id and event id from the checkout view model and passes them
 * to presenter.doPayment. PaymentOrderResult events that reach onEvent go to
 * presenter.onFreePayment. showPaymentSuccessView moves to the success screen with the order
 * result. The presenter gets this view in onViewCreated, so clicks and events only reach it after
 * that point.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.data.model.tickets.PaymentOrderResult
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentFreeBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.presenter.PaymentFreePresenter
import com.jalneno.view.PaymentFreeView
import com.jalneno.viewmodel.CheckoutViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class PaymentFreeFragment : BaseFragment<FragmentPaymentFreeBinding>(), PaymentFreeView {

    @Inject
    lateinit var presenter: PaymentFreePresenter

    /**
     * The view model is scoped to the R.id.checkout navigation graph, so every destination in that
     * graph shares this instance and its values.
     */
    private val model: CheckoutViewModel by navGraphViewModels(R.id.checkout)
    /**
     * This is worked out once, on first access. If currentEventCheckout is later replaced with a
     * new object, this fragment keeps using the first one.
     */
    private val eventCheckout by lazy {
        model.currentEventCheckout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the presenter only gets the view once the base
        // fragment's view setup has finished.
        presenter.takeView(this)
    }

    override fun showPaymentSuccessView(
        orderResult: PaymentOrderResult
    ) {
        val action =
            PaymentFreeFragmentDirections.actionPaymentFreeScreenToPaymentSuccessScreen(
                orderResult = orderResult
            )
        findNavController().safeNavigate(action)
    }

    override fun setListeners() {
        binding.floatingButton.setOnClickListener { onPlaceOrderClicked() }
    }

    private fun onPlaceOrderClicked() {
        // A null date id is sent as 0. The seat token and address id are passed on as they are,
        // even if null.
        presenter.doPayment(
            model.seatsToken.value,
            eventCheckout.questionsAnswers,
            model.addressId.value,
            model.dateId.value ?: 0,
            eventCheckout.eventId
        )
    }

    override fun getViewBinding(): FragmentPaymentFreeBinding {
        return FragmentPaymentFreeBinding.inflate(layoutInflater)
    }

    /**
     * EventBus calls this when a PaymentOrderResult is posted. The handler only forwards the
     * result to the presenter.
     */
    @Subscribe
    fun onEvent(orderResult: PaymentOrderResult) {
        presenter.onFreePayment(
            orderResult
        )
    }

}
