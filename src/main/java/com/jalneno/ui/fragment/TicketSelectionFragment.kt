/*
 * Shows the ticket groups of one event for the date passed in navigation arguments and lets the
 * user build a purchase before checkout. The presenter does the work: onCreate attaches this view
 * and asks it to fetch tickets. The fetched groups arrive as an EventBus event, go back through
 * the presenter, and return here through addGroupItems and notifyItemsInserted. Add and remove
 * taps from the list adapter go straight to the presenter. The continue button stays in step with
 * presenter.eventPurchases, and the purchase flow ends in checkout navigation, a sign-in request
 * or an error dialog.
 */
package com.jalneno.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.data.model.tickets.EventDetail
import com.data.model.tickets.EventPurchaseItem
import com.data.model.tickets.server.DatedTicketListResponse
import com.data.model.tickets.server.DatedTicketListResult
import com.data.model.tickets.server.SingleResponse
import com.jalneno.R
import com.jalneno.databinding.FragmentTicketSelectionBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.visible
import com.jalneno.presenter.TicketSelectionPresenter
import com.jalneno.ui.activity.MainActivity
import com.jalneno.ui.activity.SignInActivity
import com.jalneno.ui.adapter.EventDatedTicketGroupAdapter
import com.jalneno.ui.adapter.TicketSelectionListAdapter
import com.jalneno.ui.custom.EventPurchaseTicketCodeView
import com.jalneno.util.DialogUtils
import com.jalneno.view.TicketSelectionView
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class TicketSelectionFragment :
    BaseFragment<FragmentTicketSelectionBinding>(),
    TicketSelectionView,
    TicketSelectionListAdapter.Listener {

    @Inject
    lateinit var presenter: TicketSelectionPresenter

    private lateinit var groupAdapter: EventDatedTicketGroupAdapter

    private val args: TicketSelectionFragmentArgs by navArgs()
    /**
     * The event id is read from the navigation arguments on first use, which is the fetch in
     * onCreate, and then kept.
     */
    private val eventId by lazy {
        args.eventId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before the fetch so the presenter has somewhere to send the results
        // and errors.
        presenter.takeView(this)

        fetchTicketsList(eventId)
        initTicketSelectionList()
        setTitle()
    }

    override fun onResume() {
        super.onResume()
        // The button is enabled only when at least one purchase item is held, so with an empty
        // list it stays disabled after returning to this screen.
        continueButtonEnabled(presenter.eventPurchases.isNotEmpty())
    }

    private fun initTicketSelectionList() {
        groupAdapter = EventDatedTicketGroupAdapter(arrayListOf(), this)
        binding.recyclerTicketSelectionList.adapter = groupAdapter
        binding.recyclerTicketSelectionList.scheduleLayoutAnimation()
    }

    private fun fetchTicketsList(eventId: String) {
        presenter.fetchTickets(eventId, args.selectedDate.date)
    }

    override fun addGroupItems(eventTicketGroups: List<DatedTicketListResult>) {
        groupAdapter.addItems(eventTicketGroups)
    }

    /**
     * The error must be either an Int string resource id or a String message, because any other
     * type fails the cast to String.
     */
    override fun showError(error: Any) {
        if (error is Int) {
            DialogUtils.showMessage(activity as MainActivity, resources.getString(error))
        } else {
            DialogUtils.showMessage(activity as MainActivity, error as String)
        }
        // After an error the button is enabled whether or not any items are selected.
        continueButtonEnabled(true)
    }

    override fun showNoCpfError() {
        DialogUtils.showMessageWithTitle(
            activity as MainActivity,
            resources.getString(R.string.attention),
            resources.getString(R.string.no_cpf_error)
        )
        continueButtonEnabled(true)
    }

    override fun hideLoading() {
        super.hideLoading()
        // When loading ends, the button again follows the presenter's purchase list, so it is
        // disabled when nothing has been picked.
        continueButtonEnabled(presenter.eventPurchases.isNotEmpty())
    }

    override fun showOrderReviewScreen(eventDetail: EventDetail?) {

        // Only the event id and the selected date from the arguments are passed on; the
        // eventDetail parameter is not used.
        val direction = TicketSelectionFragmentDirections.actionTicketSelectionScreenToCheckoutGraph(
            eventId, args.selectedDate
        )
        findNavController().safeNavigate(direction)
    }

    override fun startSignIn() {
        // The request code set here is checked in onActivityResult to resume the purchase.
        startActivityForResult(SignInActivity.getActivityIntent(requireContext()), TicketSelectionConstants.SIGN_REQUEST_CODE)
    }

    override fun showTicketCodeRequest(
        viewHolder: TicketSelectionListAdapter.TicketSelectionListViewHolder,
        eventPurchase: EventPurchaseItem,
        currentQuantity: Int,
        currentValue: Double
    ) {
        val ticketCodeView = EventPurchaseTicketCodeView(requireContext())
        DialogUtils.showTicketCodeDialog(activity as MainActivity, ticketCodeView) {
            // A blank code closes the dialog without adding the item, so the quantity stays the
            // same.
            if (ticketCodeView.getTicketCode().isNotEmpty()) {
                // The code is stored on the item before addItem, so the presenter gets the item
                // with its password set.
                eventPurchase.ticket_password = ticketCodeView.getTicketCode()
                presenter.addItem(viewHolder, eventPurchase, currentQuantity, currentValue)
            }
        }
    }

    override fun updateTicketQuantity(
        viewHolder: TicketSelectionListAdapter.TicketSelectionListViewHolder,
        currentQuantity: Int
    ) {
        viewHolder.updateQuantity(currentQuantity)
    }

    override fun setTitle() {
        binding.pageTitle.text = args.eventName
    }

    override fun onItemAdded(
        ticketSelectionItemViewHolder: TicketSelectionListAdapter.TicketSelectionListViewHolder,
        currentQuantity: Int,
        currentValue: Double,
        ticket: EventPurchaseItem,
        is_needPassword: Boolean
    ) {
        // The presenter decides from is_needPassword whether to ask for a ticket code first or to
        // add the item directly.
        presenter.onItemAdded(ticketSelectionItemViewHolder, currentQuantity, currentValue, ticket, is_needPassword)
    }

    override fun onItemRemoved(
        ticketSelectionItemViewHolder: TicketSelectionListAdapter.TicketSelectionListViewHolder,
        currentQuantity: Int,
        currentValue: Double,
        ticket: EventPurchaseItem
    ) {
        presenter.onItemRemoved(ticketSelectionItemViewHolder, currentQuantity, currentValue, ticket)
        // The add button is turned back on after each removal, which undoes the disabling done in
        // onMaxExceeds.
        ticketSelectionItemViewHolder.enableAddButton()
    }

    override fun onMaxExceeds(
        ticketSelectionItemViewHolder: TicketSelectionListAdapter.TicketSelectionListViewHolder,
        currentQuantity: Int,
        currentValue: Double
    ) {
        ticketSelectionItemViewHolder.disableAddButton()
    }

    /**
     * The floating button is shown in both cases. With zero items, the empty-state views appear
     * and the button is styled as disabled and made unclickable.
     */
    override fun notifyItemsInserted(count: Int) {
        (binding.floatingButton).visible()
        if (count > 0) binding.recyclerTicketSelectionList.visible()
        else {
            (binding.noTicketsImage).visible()
            (binding.noTicketsTitle).visible()
            (binding.noTicketsDescription).visible()
            (binding.floatingButton).background = ContextCompat.getDrawable(
                activity as MainActivity,
                R.drawable.disabled_button_background
            )
            (binding.floatingButton).isClickable = false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both constants are 1, so only a sign-in result of 1 for this request retries the
        // purchase.
        if (requestCode == TicketSelectionConstants.SIGN_REQUEST_CODE && resultCode == TicketSelectionConstants.SIGN_RESULT_CODE) {
            // user signed in
            onPurchaseClicked()
        }
    }

    object TicketSelectionConstants {
        const val SIGN_REQUEST_CODE = 1
        const val SIGN_RESULT_CODE = 1
    }

    override fun setListeners() {
        binding.floatingButton.setOnClickListener {
            onPurchaseClicked()
        }
    }

    private fun onPurchaseClicked() {
        presenter.onPurchaseClicked()
    }

    override fun getViewBinding(): FragmentTicketSelectionBinding {
        return FragmentTicketSelectionBinding.inflate(layoutInflater)
    }

    @Subscribe
    fun onEvent(eventTicketGroupsResponse: DatedTicketListResponse) {
        // Subscriber overloads are told apart by event type; this one passes the fetched ticket
        // groups to the presenter.
        presenter.onTicketsGroupsFetched(eventTicketGroupsResponse.result)
    }

    @Subscribe
    fun onEvent(singleResponse: SingleResponse) {
        // success is compared to true, so both null and false count as failure. A failure with a
        // null message reports nothing.
        if (singleResponse.success == true) {
            presenter.onItemsReserved()
        } else {
            singleResponse.message?.let { presenter.onReserveError(it) }
        }
    }
}
