package com.jalneno.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.data.constants.OrderPaymentTypeId
import com.data.model.tickets.EventOrderDetail
import com.data.model.tickets.server.GenerateInstallmentResponse
import com.jalneno.R
import com.jalneno.databinding.FragmentEventOrderDetailBinding
import com.jalneno.extensions.setClipBoard
import com.jalneno.presenter.EventOrderDetailPresenter
import com.jalneno.ui.adapter.BilletOrderDetailAdapter
import com.jalneno.view.EventOrderDetailView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Order detail of a ticket order paid by billet: the event and one row per installment, with the
 * billet's code to copy or share, or a button that generates the installment's billet. A Pix order
 * is handed on to PixOrderDetailFragment.
 */
class EventOrderDetailFragment : BaseFragment<FragmentEventOrderDetailBinding>(),
    EventOrderDetailView, InstallmentListener {

    @Inject
    lateinit var presenter: EventOrderDetailPresenter

    /**
     * Read once, on first use. requireArguments() throws if the fragment has no arguments; a
     * missing order id becomes an empty string.
     */
    private val orderId: String by lazy { requireArguments().getString(ARG_ORDER_ID).orEmpty() }

    override fun getViewBinding() = FragmentEventOrderDetailBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is handed over before the fetch starts, so the presenter has it when fetchOrder
        // runs.
        presenter.takeView(this)
        presenter.fetchOrder(orderId)
    }

    /**
     * Called by EventBus when an EventOrderDetail is posted on a bus this fragment is registered
     * with.
     */
    @Subscribe
    fun onEvent(order: EventOrderDetail) {
        hideLoading()
        // A Pix order moves to the Pix screen with these same arguments (the order id).
        // billetOrderDetail is popped inclusively, so back does not return here.
        if (order.paymentType?.id == OrderPaymentTypeId.PIX) {
            findNavController().navigate(
                R.id.pixOrderDetail, arguments,
                NavOptions.Builder().setPopUpTo(R.id.billetOrderDetail, true).build()
            )
            // None of this screen is filled in for a Pix order.
            return
        }
        showOrder(binding, order)
        // A null installment list shows as an empty list; this fragment receives the copy, share
        // and generate clicks.
        binding.recycler.adapter = BilletOrderDetailAdapter(order.orderInstallments.orEmpty(), this)
    }

    /** The new billet is read back with the order. */
    @Subscribe
    fun onEvent(response: GenerateInstallmentResponse) {
        presenter.fetchOrder(orderId)
    }

    override fun onCopyClicked(text: String) = copyCode(text)

    override fun onShareClicked(text: String) = shareCode(text)

    override fun onGenerateInstallmentClicked(installment: EventOrderDetail.OrderInstallment) {
        presenter.generateOrderInstallment(installment)
    }

    companion object {
        const val ARG_ORDER_ID = "orderId"
    }
}

/** The event of the order, above its installments. */
internal fun showOrder(binding: FragmentEventOrderDetailBinding, order: EventOrderDetail) {
    // The numeric id is turned into text for the order_number string.
    binding.pageTitle.text = binding.root.context.getString(R.string.order_number, order.id.toString())
    // A null event or address leaves these fields empty.
    binding.eventName.text = order.event?.name
    binding.eventDate.text = order.event?.date_event
    binding.eventLocation.text = order.event?.event_address?.place
    binding.eventAddress.text = order.event?.event_address?.full_address
}

internal fun Fragment.copyCode(text: String) {
    requireContext().setClipBoard(text)
    Toast.makeText(requireContext(), R.string.copied_bar_code, Toast.LENGTH_SHORT).show()
}

/**
 * Offers the text to any app that accepts plain text, through the system chooser.
 */
internal fun Fragment.shareCode(text: String) {
    val sharingIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    startActivity(Intent.createChooser(sharingIntent, "Compartilhar para:"))
}
