/*
 * Shows the review step of a ticket checkout: the event details, the selected tickets, the fees
 * and totals, and an optional coupon discount. The fragment hands itself to OrderReviewPresenter
 * and asks it to fetch the event's checkout. The presenter then updates the screen through the
 * OrderReviewView methods implemented here. EventBus subscribers pass incoming checkout and
 * user-verification events straight to the presenter. Values that later checkout screens need are
 * written to a CheckoutViewModel shared across the checkout navigation graph. Phone verification
 * runs in a separate activity, and only its result code goes back to the presenter.
 */
package com.jalneno.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.data.exception.ServerException
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.GroupedCheckoutTickets
import com.data.model.tickets.OrderQuestions
import com.data.model.tickets.server.UserVerifyResponse
import com.google.gson.Gson
import com.jalneno.R
import com.jalneno.databinding.FragmentOrderReviewBinding
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.OrderReviewPresenter
import com.jalneno.ui.activity.PhoneVerificationActivity
import com.jalneno.ui.adapter.SelectedTicketsListAdapter
import com.jalneno.ui.custom.DiscountCouponRequestView
import com.jalneno.util.DialogUtils
import com.jalneno.view.OrderReviewView
import com.jalneno.viewmodel.CheckoutViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class OrderReviewFragment : BaseFragment<FragmentOrderReviewBinding>(), OrderReviewView {

    @Inject
    lateinit var presenter: OrderReviewPresenter

    /**
     * Built once per fragment instance on first access, so initTicketsRecycler and addItems work
     * on the same adapter.
     */
    private val adapter: SelectedTicketsListAdapter by lazy {
        SelectedTicketsListAdapter()
    }

    private val args: OrderReviewFragmentArgs by navArgs()

    /**
     * Scoped to the checkout navigation graph, so every destination in that graph sees the same
     * instance for as long as the graph stays on the back stack.
     */
    private val model: CheckoutViewModel by navGraphViewModels(R.id.checkout)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is given its view before the fetch starts, so it has somewhere to report
        // the result.
        presenter.takeView(this)
        fetchEventCheckout()
        initTicketsRecycler()
        saveSeatsToken()
        saveDateId()
    }

    override fun fetchEventCheckout() {
        presenter.fetchEventCheckout(args.eventId)
    }

    override fun setData(eventCheckout: EventCheckout) {
        binding.eventDate.text = eventCheckout.event.date
        binding.eventName.text = eventCheckout.event.name
        binding.eventTime.text = eventCheckout.event.hour
        // Each amount is formatted with formatBRL and then placed into its own string resource.
        binding.taxesValue.text =
            requireContext().resources.getString(
                R.string.order_taxes_value, eventCheckout.amountTax.formatBRL()
            )
        binding.ticketsValue.text =
            requireContext().resources.getString(
                R.string.order_tickets_value, eventCheckout.amountTickets.formatBRL()
            )
        binding.totalValue.text =
            requireContext().resources.getString(
                R.string.order_total_value, eventCheckout.amount.formatBRL()
            )
    }

    /**
     * Replaces the total written by setData with the discounted total. The discount row becomes
     * visible only here.
     */
    override fun setDiscount(discountValue: Double, updatedTotalValue: Double) {
        binding.discountValue.text =
            requireContext().resources.getString(
                R.string.order_discount_value, discountValue.formatBRL()
            )
        binding.totalValue.text =
            requireContext().resources.getString(
                R.string.order_total_value, updatedTotalValue.formatBRL()
            )
        binding.discountValue.visible()
    }

    override fun addItems(groupedTicketList: List<GroupedCheckoutTickets>) {
        adapter.submitList(groupedTicketList)
    }

    /**
     * The eventId parameter is not used. The route depends only on model.isStore: store orders go
     * to the address screen, and all other orders go to payment methods.
     */
    override fun showUserAddressView(eventId: String) {
        if (model.isStore) {
            findNavController().safeNavigate(
                OrderReviewFragmentDirections
                    .actionOrderReviewScreenToAddressScreen()
            )
        } else {
            findNavController().safeNavigate(
                OrderReviewFragmentDirections
                    .actionOrderReviewScreenToPaymentMethodsScreen()
            )
        }
    }

    override fun showQuestionsView(orderQuestions: OrderQuestions) {
        // The questions are serialized to JSON because the questions screen receives them as a
        // string navigation argument.
        val jsonQuestions = Gson().toJson(orderQuestions)
        findNavController().safeNavigate(
            OrderReviewFragmentDirections
                .actionOrderReviewScreenToQuestionsScreen(jsonQuestions)
        )
    }

    override fun showPhoneVerificationDialog() {
        DialogUtils.showQuestionWithTitle(
            requireContext(),
            getString(R.string.verification_confirmation_title),
            getString(R.string.verification_confirmation),
            R.string.cancel,
            R.string.verification_confirmation_verify,
            { startPhoneVerification() }
        )
    }

    /**
     * requestCode is not checked here. Only resultCode is forwarded, and the presenter decides
     * what follows from it.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onPhoneVerification(resultCode)
    }

    override fun setVisibility() = binding.run {
        pageTitle.visible()
        recyclerSelectedTickets.visible()
        selectedTicketsTitle.visible()
        eventName.visible()
        eventTime.visible()
        eventDate.visible()
        valuesContainer.visible()
    }

    override fun setEventCheckout(eventCheckout: EventCheckout) {
        model.saveEventCheckout(eventCheckout)
    }

    override fun saveCouponCode(couponCode: String?) {
        // A null code leaves any coupon already saved in the shared model unchanged.
        couponCode?.let(model::saveCouponCode)
    }

    private fun initTicketsRecycler() {
        binding.recyclerSelectedTickets.adapter = adapter
    }

    override fun setListeners() {
        binding.floatingButton.setOnClickListener { presenter.onCheckoutClicked() }
        binding.insertCoupon.setOnClickListener { showCouponCodeRequest() }
    }

    private fun showCouponCodeRequest() {
        val view = DiscountCouponRequestView(requireContext())
        // The callback reads the code from the view when it runs, not when the dialog is built.
        DialogUtils.showTicketCodeDialog(requireContext(), view) {
            presenter.onCouponEntered(view.getCouponCode())
        }
    }

    private fun startPhoneVerification() {
        val intent = PhoneVerificationActivity.getActivityIntent(requireContext())
        // The outcome comes back through onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_VERIFY_PHONE)
    }

    private fun saveSeatsToken() {
        // The token is optional; when it is null, the shared model keeps its current value.
        args.seatsToken?.let(model::saveSeatsToken)
    }

    private fun saveDateId() {
        // The date is saved only when it has an id.
        args.selectedDate.id?.let(model::saveDateId)
    }

    override fun onServerError(exception: ServerException) {
        // Leaves this screen through the back dispatcher first, then hands the error to the base
        // handler.
        activity?.onBackPressedDispatcher?.onBackPressed()
        super.onServerError(exception)
    }

    override fun getViewBinding() = FragmentOrderReviewBinding.inflate(layoutInflater)

    /**
     * The two subscribers differ only by the event type they take, and each passes the event
     * straight to the presenter.
     */
    @Subscribe
    fun onEvent(eventCheckout: EventCheckout) {
        presenter.onCheckoutFetched(eventCheckout)
    }

    @Subscribe
    fun onEvent(userVerifyResponse: UserVerifyResponse) {
        presenter.onUserVerified(userVerifyResponse)
    }

    companion object {
        private const val REQUEST_CODE_VERIFY_PHONE = 1
    }
}
