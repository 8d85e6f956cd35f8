/*
 * Shows the tickets of one purchase in a pager and handles the buttons on each ticket page. The
 * ticket arrives as JSON in the nav args and is parsed once, lazily. Its detail list feeds
 * TicketDetailAdapter, which calls back through ButtonClickListener. Transfer results come from
 * the injected transfer fragment's LiveData. Transfer-back and auto-review requests go to the
 * presenter, whose responses arrive as EventBus events and are handed back to it. The presenter
 * then drives this fragment through TicketDetailView, whose methods edit adapter items in place.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.model.store.server.AutoReviewResponse
import com.data.model.tickets.MyTicket
import com.data.model.tickets.MyTicketDetail
import com.data.model.tickets.server.MyTicketResult
import com.data.model.tickets.server.TransferBackResponse
import com.google.gson.Gson
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.databinding.FragmentTicketDetailBinding
import com.jalneno.extensions.safeNavigate
import com.jalneno.extensions.unregisterEventBus
import com.jalneno.presenter.TicketDetailPresenter
import com.jalneno.ui.activity.GenericWebViewActivity
import com.jalneno.ui.activity.MainActivity
import com.jalneno.ui.adapter.TicketDetailAdapter
import com.jalneno.ui.custom.FullScreenQrCodeDialog
import com.jalneno.ui.observer.ScreenBrightnessLifecycleObserver
import com.jalneno.util.DialogUtils
import com.jalneno.view.TicketDetailView
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class TicketDetailFragment : BaseFragment<FragmentTicketDetailBinding>(),
    TicketDetailAdapter.ButtonClickListener, TicketDetailView {
    @Inject
    lateinit var presenter: TicketDetailPresenter

    @Inject
    lateinit var ticketTransferFragment: TicketTransferFragment

    private val ticketsAdapter by lazy { TicketDetailAdapter(this) }
    /**
     * Parsed on first access, so args are already available when it is read. The same MyTicket
     * instance is later serialized back to JSON for the order detail screen.
     */
    private val ticket by lazy { Gson().fromJson(args.ticket, MyTicket::class.java) }
    private val args by navArgs<TicketDetailFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the pager receives its items before onViewCreated; takeView then
        // registers this fragment as the presenter's view.
        initTicketPager(ticket.myTicketDetailList)
        presenter.takeView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the brightness observer to this fragment's lifecycle and hands it the activity only
        // through a WeakReference.
        lifecycle.addObserver(ScreenBrightnessLifecycleObserver(WeakReference(activity)))

        setBanner()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        lifecycle.removeObserver(ScreenBrightnessLifecycleObserver(WeakReference(activity)))
    }

    override fun onResume() {
        super.onResume()

        // Ensure user is logged
        if (CustomApplication.application.user == null)
            // Checked on every resume, including a return from the background, so a missing user
            // always sends navigation to the orders screen.
            findNavController().navigate(R.id.ordersScreen)
    }

    private fun setBanner() {
        // Shows the placeholder drawable until the cover loads, then cross-fades into the
        // center-cropped banner.
        Glide.with(binding.banner.context)
            .load(ticket.cover)
            .placeholder(
                ContextCompat.getDrawable(
                    activity as MainActivity,
                    R.drawable.event_banner_placeholder
                )
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(binding.banner)
    }

    private fun initTicketPager(tickets: List<MyTicketDetail>) {
        with(binding.ticketDetailPager) {
            adapter = ticketsAdapter
        }
        // Later updates edit these same item objects rather than building a new list.
        ticketsAdapter.submitList(tickets)
    }

    override fun onPause() {
        super.onPause()
        unregisterEventBus()
    }

    override fun onTransferClicked(ticketId: Int, position: Int) {
        // Observing with viewLifecycleOwner ties the callback to this view. Each click replaces
        // the previous observer on the shared resultLiveData and ignores the result already stored.
        val resultLiveData = ticketTransferFragment.getResultLiveData()
        resultLiveData.removeObservers(viewLifecycleOwner)
        val previousResult = resultLiveData.value
        resultLiveData.observe(viewLifecycleOwner) {
            // The value already held before the dialog opens is delivered again when observe
            // starts, so the identity check skips it. Only a new result object updates the page at
            // this position.
            if (it !== previousResult) onTicketTransferred(it, position)
        }
        TicketTransferFragment.show(childFragmentManager, ticketTransferFragment, ticketId)
    }

    override fun onTransferBackClicked(senderUserFullName: String, ticketId: Int, position: Int) {
        // The question text is formatted from a string resource with the sender's full name.
        DialogUtils.showQuestion(
            activity as MainActivity,
            resources.getString(R.string.transfer_back_confirmation, senderUserFullName),
            R.string.no,
            R.string.yes
        ) {
            presenter.onTransferBack(ticketId, position)
        }
    }

    override fun onViewOrderDetailClicked(myTicketDetail: MyTicketDetail) {
        val gson = Gson()
        // The order id is passed as a String, and the whole ticket is re-serialized so the
        // destination can parse it the same way this fragment did.
        findNavController().safeNavigate(
            TicketDetailFragmentDirections.actionTicketDetailToBilletOrderDetail(
                myTicketDetail.order_id.toString(), gson.toJson(ticket)
            )
        )
    }

    override fun onAccelerateAnalysisClicked(orderId: Int) {
        presenter.getAutoReview(orderId)
    }

    override fun onQrCodeClicked(qrCode: String) {
        FullScreenQrCodeDialog.show(childFragmentManager, qrCode)
    }

    override fun onRevealQrCodeClicked() {}

    override fun onInfoClicked() {}

    private fun onTicketTransferred(result: MyTicketResult, position: Int) {
        // Items in currentList are mutated directly. The resubmitted list holds the same edited
        // objects, so diffing finds no change and notifyItemChanged is what rebinds the page.
        val ticketDetailList = ticketsAdapter.currentList
        ticketDetailList[position].let {
            it.transfer_created_at = result.ticket_transfer.created_at
            it.receiver_email = result.ticket_transfer.receiver_user.email
            it.receiver_fullname = result.ticket_transfer.receiver_user.email
            it.receiver_facebook = result.ticket_transfer.receiver_user.facebook
            it.receiver_photo = result.ticket_transfer.receiver_user.facebook_photo
            it.is_owner = result.isIs_owner
            // After a transfer, this page no longer offers another transfer for the ticket.
            it.is_transferable = false
        }
        ticketsAdapter.submitList(ticketDetailList)
        ticketsAdapter.notifyItemChanged(position)
    }

    override fun setViewAsTransferredBack(position: Int) {
        ticketsAdapter.currentList.let {
            // Sets the status id to 25 on the local item instead of reloading the ticket, then
            // forces that page to rebind.
            it[position].order_status_id = 25
            ticketsAdapter.submitList(it)
            ticketsAdapter.notifyItemChanged(position)
        }
    }

    override fun startAnalysisWebView(url: String) {
        // Opens the URL supplied by the presenter in a separate web view activity.
        startActivity(GenericWebViewActivity.getActivityIntent(requireContext(), url))
    }

    override fun getViewBinding() = FragmentTicketDetailBinding.inflate(layoutInflater)

    /**
     * An EventBus subscriber, so it only receives events while this fragment is registered;
     * onPause unregisters it.
     */
    @Subscribe
    fun onEvent(transferBackResponse: TransferBackResponse) {
        presenter.onTransferBackResponse()
    }

    @Subscribe
    fun onEvent(autoReviewResponse: AutoReviewResponse) {
        // Only the response's result field is forwarded to the presenter.
        presenter.onAutoReviewResponse(autoReviewResponse.result)
    }
}
