/*
 * Shows the signed-in user's upcoming and past ticket orders in two lists, with separate layouts
 * for no tickets and for needing to sign in. Lifecycle callbacks and pull-to-refresh ask the
 * presenter for tickets, and the results come back through the EventBus @Subscribe handlers, which
 * update the kept lists, the adapters and the two empty flags. The empty flags are shared by
 * setFutureTickets and setPastTickets, so the no-tickets layout appears only once both lists have
 * reported empty. On resume, the kept user is compared with the application's current user to
 * decide between clearing everything, reloading both lists, or refreshing only the future list.
 */
package com.jalneno.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.data.model.tickets.FetchedTickets
import com.data.model.tickets.FutureTickets
import com.data.model.tickets.MyTicket
import com.data.model.tickets.PastTickets
import com.data.model.tickets.User
import com.data.model.tickets.server.NotificationParams
import com.data.prefs
import com.google.gson.Gson
import com.onesignal.OneSignal
import com.jalneno.CustomApplication
import com.jalneno.databinding.FragmentTicketOrdersBinding
import com.jalneno.extensions.invisible
import com.jalneno.extensions.isMoreThanZero
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.TicketOrdersPresenter
import com.jalneno.ui.activity.SignInActivity
import com.jalneno.ui.adapter.TicketOrderListAdapter
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as the click listener for both adapters; a tap comes back to onTicketSelected with an
 * isFuture flag saying which list it came from.
 */
class TicketOrdersFragment : BaseFragment<FragmentTicketOrdersBinding>(false, true), TicketOrderListAdapter.OnItemClickListener {

	@Inject lateinit var presenter: TicketOrdersPresenter
	private var adapterFutureTicketsOrder: TicketOrderListAdapter? = null
	private var adapterPastTicketsOrder: TicketOrderListAdapter? = null
	/**
	 * These flags are set only when a result reports an empty list, and fetchTickets resets both
	 * to false before it requests data.
	 */
	private var futureTicketsEmpty: Boolean = false
	private var pastTicketsEmpty: Boolean = false
	/**
	 * The kept lists supply the ticket for onTicketSelected's position lookup, and
	 * futureTicketsList is also the baseline that setFutureTickets compares new results against.
	 */
	private var futureTicketsList: List<MyTicket>? = null
	private var pastTicketsList: List<MyTicket>? = null
	/**
	 * Records the user the current lists were fetched for; userHasChanged compares it with the
	 * application's user.
	 */
	private var user: User? = null


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Fetches here only when a user is signed in; for a signed-out user, the layout is set in
		// onResume.
		if (CustomApplication.application.user != null) {
			fetchTickets()
		}
	}

	override fun getViewBinding(): FragmentTicketOrdersBinding {
		return FragmentTicketOrdersBinding.inflate(layoutInflater)
	}

	override fun onResume() {
		super.onResume()
		restoreDefaultLayout()
		if (CustomApplication.application.user == null) {
			clearAdapters()
			user = null
			futureTicketsList = null
			pastTicketsList = null
			restoreDefaultLayout()
			setLoginNeededLayout()
		} else if (userHasChanged()) {
			clearAdapters()
			fetchTickets()
		} else {
			// When the user is unchanged, only the future list is requested again and the past
			// list stays as it is.
			fetchFutureTickets()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setSwipeRefreshListener()
	}


	private fun setSwipeRefreshListener() {
		binding.refreshOrderList.setOnRefreshListener {
			fetchFutureTickets()
		}
	}


	private fun initFutureTicketsList(tickets: List<MyTicket>) {
		hideLoading()
		adapterFutureTicketsOrder = TicketOrderListAdapter(tickets, true, this)
		binding.recyclerFutureTicketsList.adapter = adapterFutureTicketsOrder
	}

	private fun initPastTicketsList(tickets: List<MyTicket>) {
		hideLoading()
		binding.previousEventsHeader.visible()
		adapterPastTicketsOrder = TicketOrderListAdapter(tickets, false, this)
		binding.recyclerPastTicketsList.adapter = adapterPastTicketsOrder
	}

	private fun clearAdapters() {
		adapterFutureTicketsOrder?.clearItems()
		adapterPastTicketsOrder?.clearItems()
	}

	private fun clearFutureAdapter() {
		adapterFutureTicketsOrder?.clearItems()
	}


	private fun fetchTickets() {
		// Skips the fetch when either adapter already holds items, for example when the same
		// fragment is resumed after onCreate has loaded the data.
		if (!ticketsAreLoaded()) {
			futureTicketsEmpty = false
			pastTicketsEmpty = false
			showLoading()
			restoreDefaultLayout()

			presenter.fetchTickets()

			CustomApplication.application.user?.let {
				this.user = it
			}
		}
	}

	private fun fetchFutureTickets() {
		// Only the future flag is reset here, so pastTicketsEmpty keeps its last value for the
		// check in setFutureTickets.
		futureTicketsEmpty = false
		presenter.fetchFutureTickets()
	}


	private fun ticketsAreLoaded(): Boolean {
		if ((adapterFutureTicketsOrder?.itemCount ?: 0) > 0) return true
		if ((adapterPastTicketsOrder?.itemCount ?: 0) > 0) return true
		return false
	}

	private fun userHasChanged(): Boolean {
		// If the kept user is null, the result is true only when someone is now signed in;
		// otherwise the two users are compared with equals.
		return user?.let {
			it != CustomApplication.application.user
		} ?: (CustomApplication.application.user != null)
	}


	@Subscribe
	fun onEvent(futureTickets: FutureTickets) {
		// hideLoading also stops the swipe-refresh spinner started by pull-to-refresh.
		hideLoading()
		setFutureTickets(futureTickets)
	}

	@Subscribe
	fun onEvent(fetchedTickets: FetchedTickets) {
		// Past tickets are set first, so pastTicketsEmpty is known when setFutureTickets checks
		// both flags. setPastTickets alone never shows the no-tickets layout here, because
		// futureTicketsEmpty was just reset to false.
		setPastTickets(fetchedTickets.pastTickets)
		setFutureTickets(fetchedTickets.futureTickets)
	}


	override fun onTicketSelected(position: Int, isFuture: Boolean) {
		// The position indexes the kept list that was handed to the adapter for that list.
		val tickets = if (isFuture) futureTicketsList else pastTicketsList
		val ticket = tickets!![position]
		// The selected ticket is passed to the detail destination as a JSON string argument.
		val ticketJson = Gson().toJson(ticket)
		val action = OrdersFragmentDirections.actionOrdersScreenToTicketDetail(ticketJson)
		findNavController().safeNavigate(action)
	}


	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// This result code comes back from sign-in; the new user's email and any stored notification
		// token are then registered.
		if (resultCode == OrdersFragment.OrdersConstants.SIGN_RESULT_CODE) {
			CustomApplication.application.user?.let {
				OneSignal.User.addEmail(it.email)
				prefs.getNotificationToken()?.let { token ->
					presenter.linkUserToken(NotificationParams(token))
				}
			}
		}
	}


	override fun hideLoading() {
		super.hideLoading()
		// Clears both loading indicators, the base one and the pull-to-refresh spinner.
		binding.refreshOrderList.isRefreshing = false
	}

	override fun showLoading() {
		// Avoids showing a second loader while the pull-to-refresh spinner is already visible.
		if (binding.refreshOrderList.isRefreshing) return
		super.showLoading()
	}


	private fun setLoginNeededLayout() {
		hideLoading()
		binding.loginNeededButton.visible()
		binding.loginNeededImage.visible()
		binding.loginNeededText.visible()
	}

	private fun setNoTicketsLayout() {
		hideLoading()
		binding.noTicketsImage.visible()
		binding.noTicketsTitle.visible()
		binding.noTicketsDescription.visible()
	}

	private fun hideNoTicketsLayout() {
		hideLoading()
		binding.noTicketsImage.invisible()
		binding.noTicketsTitle.invisible()
		binding.noTicketsDescription.invisible()
	}

	private fun restoreDefaultLayout() {
		// The header's visibility is derived from the adapter actually attached to the past list,
		// and GONE is used when that list is empty or has no adapter.
		binding.previousEventsHeader.visibility =
			if (binding.recyclerPastTicketsList.adapter?.itemCount?.isMoreThanZero() == true) View.VISIBLE else View.GONE
		binding.noTicketsImage.invisible()
		binding.noTicketsTitle.invisible()
		binding.noTicketsDescription.invisible()
		binding.loginNeededButton.invisible()
		binding.loginNeededImage.invisible()
		binding.loginNeededText.invisible()
	}


	override fun setListeners() {

		binding.loginNeededButton.setOnClickListener {
			// The sign-in result is handled in onActivityResult through SIGN_RESULT_CODE.
			startActivityForResult(
				SignInActivity.getActivityIntent(requireContext()),
				OrdersFragment.OrdersConstants.SIGN_REQUEST_CODE
			)
		}

	}


	/**
	 * Compares position by position on every ticket field, so a transferred or given-back ticket
	 * makes the lists differ.
	 */
	private fun isEqual(first: List<MyTicket>, second: List<MyTicket>): Boolean {
		// For example, lists of 3 and 4 tickets differ at once. Lists of equal size go on to a
		// per-position equals check, so the same tickets in a different order count as different.
		if (first.size != second.size) return false

		first.forEachIndexed { index, ticket ->
			if (ticket != second[index]) return false
		}

		return true
	}

	private fun onPurchaseMade(tickets: List<MyTicket>) {
		hideLoading()
		// Clearing and then adding replaces the contents while keeping the same adapter instance
		// attached to the list.
		clearFutureAdapter()
		// Relies on the adapter already existing, which only holds once a non-empty future list
		// has been shown, since futureTicketsList is first set only on that path.
		adapterFutureTicketsOrder!!.addItems(tickets)
	}


	private fun setFutureTickets(futureTickets: FutureTickets) {

		// A changed future list (different size or any differing ticket) replaces the kept list and
		// the adapter's items in place; the first non-empty result creates the adapter instead.
		if (futureTicketsList != null && !isEqual(futureTicketsList!!, futureTickets.myTickets)) {
			futureTicketsList = futureTickets.myTickets
			onPurchaseMade(futureTickets.myTickets)
		} else if (futureTickets.myTickets.isNotEmpty() && futureTicketsList == null) {
			hideNoTicketsLayout()
			futureTicketsList = futureTickets.myTickets
			initFutureTicketsList(futureTickets.myTickets)
		} else {
			// This branch covers an unchanged list and a first result that is empty. For example,
			// with no kept list, an empty result and pastTicketsEmpty true, the no-tickets layout
			// is shown.
			futureTicketsEmpty = futureTickets.myTickets.isEmpty()
			if (pastTicketsEmpty && futureTicketsEmpty) {
				setNoTicketsLayout()
			}
		}

	}

	private fun setPastTickets(pastTickets: PastTickets) {
		// Each non-empty past result builds a new adapter, and initPastTicketsList shows the
		// header.
		if (pastTickets.myTickets.isNotEmpty()) {
			pastTicketsList = pastTickets.myTickets
			initPastTicketsList(pastTickets.myTickets)
		} else {
			// In this branch the list is empty, so the flag becomes true, and the layout waits on
			// futureTicketsEmpty.
			pastTicketsEmpty = pastTickets.myTickets.isEmpty()
			if (pastTicketsEmpty && futureTicketsEmpty) {
				setNoTicketsLayout()
			}
		}
	}

}
