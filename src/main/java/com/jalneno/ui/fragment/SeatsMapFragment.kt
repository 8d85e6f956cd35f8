/*
 * Shows the seat map for one event date in a WebView and relays seat picks from the page script to
 * the presenter. onCreate registers this fragment with the presenter and asks for seats. Seat and
 * reservation results come in over the event bus and are handed to the presenter, which then
 * drives the view callbacks here. The floating button, or a sign-in that returns the sign-in
 * result code, starts the purchase. A successful reservation can end in showOrderReviewScreen,
 * which opens the checkout graph with the hold token.
 */
package com.jalneno.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.data.model.tickets.server.EventSeatsResponse
import com.data.model.tickets.server.EventSeatsResult
import com.data.model.tickets.server.SingleResponse
import com.jalneno.R
import com.jalneno.databinding.FragmentSeatsMapBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.SeatsMapPresenter
import com.jalneno.ui.activity.MainActivity
import com.jalneno.ui.activity.SignInActivity
import com.jalneno.ui.custom.EventPurchaseTicketCodeView
import com.jalneno.util.DialogUtils
import com.jalneno.util.SeatsAppInterface
import com.jalneno.view.SeatsMapView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class SeatsMapFragment : BaseFragment<FragmentSeatsMapBinding>(), SeatsMapView {

    /**
     * This is read in onCreate, so it must be injected before super.onCreate returns; reading a
     * lateinit field before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: SeatsMapPresenter

    private val args: SeatsMapFragmentArgs by navArgs()
    /**
     * Lazy, so the arguments are parsed on first use rather than at construction, when the
     * fragment has no arguments yet.
     */
    private val eventId by lazy { args.eventId }
    private val selectedDate by lazy { args.selectedDate }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.takeView(this)
        // A date without an id is sent as 0.
        presenter.fetchSeats(eventId, selectedDate.id ?: 0)
        setTitle()
    }

    override fun onResume() {
        super.onResume()

        // When returning from checkout or sign-in, items the presenter still holds keep the
        // continue button enabled.
        if (presenter.eventPurchaseItemParamsList.isNotEmpty()) {
            continueButtonEnabled(true)
        }
    }

    override fun renderHtmlMap(result: EventSeatsResult) {
        binding.webviewSeatsMap.apply {
            // The page can only reach the "AndroidPOS" interface below when JavaScript is on.
            settings.javaScriptEnabled = true
            loadUrl(result.url)

            addJavascriptInterface(SeatsAppInterface(
                activity as MainActivity,
                object : SeatsAppInterface.SeatsListener {
                    // The presenter receives the needPassword flag; initPasswordDialog is the view
                    // callback that collects a code.
                    override fun objectSelected(seat: String, ticketId: Int, needPassword: Boolean) {
                        presenter.addCheckoutItem(seat, ticketId, needPassword)
                    }

                    override fun objectDeselected(seat: String, ticketId: Int) {
                        // Removal is keyed by the seat label only, so ticketId is not used here.
                        presenter.removeCheckoutItem(seat)
                    }

                    override fun onChartRendered() {
                        // The WebView stays hidden until the page reports that the chart is drawn.
                        presenter.onChartRendered()
                        binding.webviewSeatsMap.visible()
                    }

                    override fun onHoldTokenExpired() {
                        // An expired hold refetches the same event and date id, which leads to a
                        // fresh map.
                        presenter.fetchSeats(eventId, selectedDate.id ?: 0)
                    }
                }
            ), "AndroidPOS")
        }
    }

    override fun refreshMap(url: String) {
        // With no context (fragment detached), the notice is skipped but the map still reloads.
        this.context?.let { DialogUtils.showMessage(it, getString(R.string.expired_seat_token)) }
        binding.webviewSeatsMap.loadUrl(url)
    }

    override fun hideLoading() {
        // Posting queues the base hideLoading on the view's main-thread queue, so it also works
        // when the call comes from a WebView JavaScript callback thread.
        binding.root.post { super.hideLoading() }
    }

    override fun showStringMessage(message: String) {
        DialogUtils.showMessage(activity as MainActivity, message)
    }

    override fun showOrderReviewScreen(seats_hold_token: String) {
        val action = SeatsMapFragmentDirections.actionSeatsMapScreenToCheckoutGraph(
            eventId,
            selectedDate,
            seats_hold_token
        )
        // The hold token is carried into the checkout graph so the reserved seats go with the
        // order.
        findNavController().safeNavigate(action)
    }

    // region INIT PASSWORD DIALOG AND EVENT LISTENER
    override fun initPasswordDialog(seat: String, ticketId: Int) {
        // A new code view for each dialog, so the code read in the callback is the one typed for
        // this seat.
        val eventPurchaseTicketCodeView = EventPurchaseTicketCodeView(requireContext())

        DialogUtils.showTicketCodeDialog(
            activity as MainActivity,
            eventPurchaseTicketCodeView
        ) {
            // The code is read when the dialog calls back, not when the dialog opens.
            presenter.addTicketSeatToRequest(
                ticketId,
                eventPurchaseTicketCodeView.getTicketCode(),
                seat
            )
        }
    }
    // endregion

    // The user requests a purchase and is not signed in.
    @Suppress("DEPRECATION")
    override fun startSignIn() {
        // The request code is matched in onActivityResult.
        startActivityForResult(
            SignInActivity.getActivityIntent(requireContext()), SignInActivity.SIGN_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The user has signed in via startActivityForResult.
        when (requestCode) {
            // Only a sign-in's result code retries the purchase; any other result, including a
            // cancel, leaves the screen as it was.
            SignInActivity.SIGN_REQUEST_CODE -> if (resultCode == SignInActivity.SIGN_RESULT_CODE) {
                presenter.onPurchaseClicked(eventId)
            }
        }
    }

    override fun setListeners() {
        // Same path as the retry after sign-in.
        binding.floatingButton.setOnClickListener { presenter.onPurchaseClicked(eventId) }
    }

    private fun setTitle() {
        binding.pageTitle.text = args.eventName
    }

    // region EVENT BUS
    @Subscribe
    fun onEvent(response: EventSeatsResponse) {
        // Seat data for this screen arrives here off the event bus, not as a return value of
        // fetchSeats.
        presenter.onSeatsFetched(response)
    }

    @Subscribe
    fun onEvent(singleResponse: SingleResponse) {
        // A null success counts as failure, and a failure with no message reports nothing.
        if (singleResponse.success == true) {
            presenter.onItemsReserved()
        } else {
            singleResponse.message?.let {
                presenter.onReserveError(it)
            }
        }
    }
    // endregion

    override fun getViewBinding() = FragmentSeatsMapBinding.inflate(layoutInflater)
}
