/*
 * Runs a Pix payment screen for either a store order or an event purchase. onCreate picks the flow
 * once, by whether the shared checkout view model holds an event checkout. In the store flow, a
 * click adds an order. The StoreAddOrderResponse handler then passes its order id on to request
 * the Pix payment, and the StorePaymentPixResponse handler forwards the Pix data. The event flow
 * calls doPayment and relays PaymentOrderResult. showPaymentPixSuccessView casts its argument
 * according to the flow before navigating.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.data.model.store.server.StoreAddOrderResponse
import com.data.model.store.server.StorePaymentPixResponse
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.Installment
import com.data.model.tickets.PaymentOrderResult
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentPixBinding
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.PaymentPixPresenter
import com.jalneno.view.PaymentPixView
import com.jalneno.viewmodel.CheckoutViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class PaymentPixFragment : BaseFragment<FragmentPaymentPixBinding>(), PaymentPixView {

    /**
     * Scoped to the checkout navigation graph, so the same instance is shared with the other
     * checkout screens.
     */
    private val model: CheckoutViewModel by navGraphViewModels(R.id.checkout)
    /**
     * Starts true and is changed only in onCreate, so it fixes the flow for the fragment's
     * lifetime.
     */
    private var isStore = true
    /**
     * Assigned only in the event flow, from the view model's current event checkout.
     */
    private lateinit var eventCheckout: EventCheckout

    @Inject
    lateinit var presenter: PaymentPixPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.takeView(this)
        // An event checkout in the shared model means this is an event purchase, not a store order
        if (model.eventCheckout.value != null) {
            eventCheckout = model.currentEventCheckout
            presenter.initInstallmentField(eventCheckout)
            isStore = false
        }

        setData()
        setVisible()
    }

    private fun setData() {
        if (isStore)
            binding.valueInput.setText(model.storeOrderValue.formatBRL())
    }

    private fun setVisible() {
        if (isStore)
            binding.storeGroup.visible()
        else
            binding.eventGroup.visible()
    }

    override fun setListeners() {
        binding.floatingButton.setOnClickListener { onMakeOrderClicked() }
        binding.installmentInput.setOnClickListener { onInstallmentClicked() }
    }

    private fun onInstallmentClicked() {
        // If show returns null, no action is attached and no choice can be recorded.
        InstallmentOptionsFragment.show(childFragmentManager, eventCheckout.installmentPixList)
            ?.setAction {
                onInstallmentSelected(it)
            }
    }

    private fun onInstallmentSelected(installment: Installment) {
        binding.installmentInput.setText(installment.description)
        // Stored on the presenter so showPaymentPixSuccessView can later read its installment
        // count.
        presenter.selectedInstallment = installment
    }

    override fun getViewBinding(): FragmentPaymentPixBinding =
        FragmentPaymentPixBinding.inflate(layoutInflater)

    override fun setInstallmentInfo(installment: Installment) {
        binding.installmentInput.setText(installment.description)
    }

    private fun onMakeOrderClicked() {
        // The event branch sends the event checkout's id and answers plus the model's address,
        // coupon, seats token and date, with a missing date id sent as 0.
        if (isStore) {
            // Without a logged-in user id nothing is sent and the click has no effect; otherwise
            // the id is put on the model before the store checkout is submitted.
            CustomApplication.application.user?.id?.let {
                model.storeTicketeiraId = it
                presenter.addStoreOrder(model.storeCheckout)
            }
        } else
            presenter.doPayment(
                eventId = eventCheckout.eventId,
                addressId = model.addressId.value,
                couponCode = model.couponCode.value,
                seatsToken = model.seatsToken.value,
                eventDateId = model.dateId.value ?: 0,
                questionsAnswers = eventCheckout.questionsAnswers
            )
    }

    override fun showPaymentPixSuccessView(pixData: Any?) {
        if (isStore) {
            (pixData as StorePaymentPixResponse.PixData).run {
                // If the store response has no url, no navigation happens; a missing amount is
                // shown as an empty string.
                this.url?.let {
                    val action = PaymentPixFragmentDirections
                        .actionPaymentWalletScreenToPaymentPixSuccessScreen(
                            qrCode = it,
                            orderValue = this.amount?.formatBRL() ?: "",
                            pixUrl = this.image
                        )
                    findNavController().safeNavigate(action)
                }
            }
        } else {
            val orderValue = eventCheckout.amount.formatBRL()
            val qrCode = pixData as String
            // With no installment chosen the count defaults to 1, so hasInstallments is true only
            // for a choice above one: 3 gives true, 1 gives false.
            val installment = presenter.selectedInstallment?.installment ?: 1

            findNavController()
                .safeNavigate(
                    PaymentPixFragmentDirections
                        .actionPaymentWalletScreenToPaymentPixSuccessScreen(
                            qrCode = qrCode,
                            orderValue = orderValue,
                            hasInstallments = installment > 1
                        )
                )
        }
    }

    @Subscribe
    fun onEvent(orderResult: PaymentOrderResult) {
        presenter.onPixPayment(orderResult)
    }

    @Subscribe
    fun onEvent(storePaymentPixResponse: StorePaymentPixResponse) {
        // Responses without Pix data are dropped without reaching the presenter.
        storePaymentPixResponse.pixData?.let {
            presenter.onStorePixPayment(it)
        }
    }

    @Subscribe
    fun onEvent(storeAddOrderResponse: StoreAddOrderResponse) {
        // The order id is converted with toInt before the Pix payment request; a missing result or
        // id stops the chain here.
        storeAddOrderResponse.result?.orderId?.let {
            presenter.doStorePixPayment(it.toInt())
        }
    }
}
