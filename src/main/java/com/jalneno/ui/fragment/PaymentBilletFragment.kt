/*
 * Runs one of two billet checkout flows, store or event, chosen in onCreate by whether the
 * CheckoutViewModel shared over the checkout navigation graph holds an event checkout. The chosen
 * flow decides which input group is shown, which fields are filled and what the order button sends
 * to the presenter. EventBus subscriber methods pass payment and order responses on to the
 * presenter. In the store path, an add-order response carrying an order id leads to
 * doStorePayment, and a billet response leads to onStoreBilletPayment. The view callbacks navigate
 * to the success screen with either an order result or a store billet.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.data.model.store.server.StoreAddOrderResponse
import com.data.model.store.server.StorePaymentBilletResponse
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.Installment
import com.data.model.tickets.PaymentOrderResult
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentPaymentBilletBinding
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.PaymentBilletPresenter
import com.jalneno.view.PaymentBilletView
import com.jalneno.viewmodel.CheckoutViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class PaymentBilletFragment : BaseFragment<FragmentPaymentBilletBinding>(),
    PaymentBilletView {

    /**
     * Starts true and is cleared only in onCreate, in the same branch that assigns eventCheckout.
     * Reading the lateinit eventCheckout while isStore is still true throws
     * UninitializedPropertyAccessException.
     */
    private var isStore = true
    private lateinit var eventCheckout: EventCheckout

    @Inject
    lateinit var presenter: PaymentBilletPresenter

    /**
     * Shared by every fragment in the R.id.checkout navigation graph, so address, coupon, seats
     * and date values set on the model elsewhere in that graph are read here.
     */
    private val model: CheckoutViewModel by navGraphViewModels(R.id.checkout)

    override fun getViewBinding() = FragmentPaymentBilletBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.takeView(this)

        // A non-null eventCheckout value selects the event flow. Otherwise the fragment stays in
        // store mode.
        if (model.eventCheckout.value != null) {
            eventCheckout = model.currentEventCheckout
            presenter.initInstallmentField(eventCheckout)
            isStore = false
        }

        // Both helpers branch on isStore, so they must run after the mode is decided above.
        setData()
        setVisible()
    }

    @Subscribe
    fun onEvent(orderResult: PaymentOrderResult) {
        presenter.onBilletPayment(orderResult)
    }

    @Subscribe
    fun onEvent(storePaymentBilletResponse: StorePaymentBilletResponse) {
        val billet = storePaymentBilletResponse.billet
        // A response without a billet is ignored and no navigation happens.
        if (billet != null)
            presenter.onStoreBilletPayment(billet)
    }

    @Subscribe
    fun onEvent(storeAddOrderResponse: StoreAddOrderResponse) {
        val result = storeAddOrderResponse.result
        // The store payment starts only when both the result and its orderId are present.
        if (result != null) {
            val orderId = result.orderId
            if (orderId != null) {
                presenter.doStorePayment(orderId.toInt())
            }
        }
    }

    /**
     * Only orderResult is set, so storeBillet reaches the success screen as null.
     */
    override fun showBilletPaymentSuccessView(orderResult: PaymentOrderResult) {
        val directions =
            PaymentBilletFragmentDirections.actionPaymentBilletScreenToPaymentBilletSuccessScreen(
                orderResult = orderResult
            )
        findNavController().safeNavigate(directions)
    }

    /**
     * Mirror of the event case: only storeBillet is set and orderResult stays null.
     */
    override fun showStoreBilletPaymentSuccessView(billet: StorePaymentBilletResponse.Billet) {
        val directions =
            PaymentBilletFragmentDirections.actionPaymentBilletScreenToPaymentBilletSuccessScreen(
                storeBillet = billet
            )
        findNavController().safeNavigate(directions)
    }

    override fun setInstallmentInfo(installment: Installment) {
        binding.installmentInput.setText(installment.description)
    }

    private fun setData() {
        if (isStore) {
            val storeOrderValue = model.storeOrderValue
            binding.valueInput.setText(storeOrderValue.formatBRL())
        }
    }

    /**
     * Reads eventCheckout, so it is only valid in event mode.
     */
    private fun onInstallmentClicked() {
        val fragment = InstallmentOptionsFragment.show(
            childFragmentManager,
            eventCheckout.installmentBilletList
        )

        // show can return null, and in that case no selection action is attached.
        fragment?.setAction { onInstallmentSelected(it) }
    }

    private fun onInstallmentSelected(installment: Installment) {
        binding.installmentInput.setText(installment.description)
        // The presenter keeps the chosen installment, and the field shows its description.
        presenter.selectedInstallment = installment
    }

    private fun onPlaceOrderClicked() {
        if (isStore) {
            // With no user on the application, the click does nothing in store mode.
            val application = CustomApplication.getApplication()
            val user = application.user
            user?.let {
                // The user id is stored on the model before model.storeCheckout is handed to
                // addStoreOrder.
                model.storeTicketeiraId = it.id
                presenter.addStoreOrder(model.storeCheckout)
            }
        } else {
            val eventId = eventCheckout.eventId
            val addressId = model.addressId.value
            val couponCode = model.couponCode.value
            val seatsToken = model.seatsToken.value
            // An unset date falls back to 0, while a missing address, coupon or seats token is
            // passed on as null.
            val dateId = model.dateId.value ?: 0
            presenter.doPayment(
                eventId,
                addressId,
                couponCode,
                seatsToken,
                dateId,
                eventCheckout.questionsAnswers
            )
        }
    }

    override fun setListeners() {
        binding.floatingButton.setOnClickListener { onPlaceOrderClicked() }
        binding.installmentInput.setOnClickListener { onInstallmentClicked() }
    }

    private fun setVisible() {
        if (isStore)
            binding.storeGroup.visible()
        else
            binding.eventGroup.visible()
    }
}
