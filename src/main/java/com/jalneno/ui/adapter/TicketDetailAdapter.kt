package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.data.constants.OrderStatusType
import com.data.model.tickets.MyTicketDetail
import com.jalneno.R
import com.jalneno.databinding.ViewTicketDetailItemBinding
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.generateQrCode
import com.jalneno.extensions.gone
import com.jalneno.extensions.visible

/**
 * Pages of the ticket detail screen, one per ticket of the order: the ticket's data, its QR code
 * and the actions its state allows (transfer, undo a transfer, order detail while the payment is
 * pending, antifraud review while the order is under analysis).
 */
class TicketDetailAdapter(
    private val listener: ButtonClickListener
) : ListAdapter<MyTicketDetail, TicketDetailAdapter.TicketDetailViewHolder>(DIFF) {

    interface ButtonClickListener {
        fun onTransferClicked(ticketId: Int, position: Int)
        fun onTransferBackClicked(senderUserFullName: String, ticketId: Int, position: Int)
        fun onViewOrderDetailClicked(myTicketDetail: MyTicketDetail)
        fun onAccelerateAnalysisClicked(orderId: Int)
        fun onQrCodeClicked(qrCode: String)
        fun onRevealQrCodeClicked()
        fun onInfoClicked()
    }

    inner class TicketDetailViewHolder(
        private val binding: ViewTicketDetailItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * position is the one at bind time; it feeds the page count and the transfer callbacks.
         */
        fun bind(ticket: MyTicketDetail, position: Int) {
            val context = binding.root.context
            binding.eventName.text = ticket.event_name
            binding.eventDate.text = ticket.date
            binding.eventTime.text = ticket.hour
            binding.ticketType.text = ticket.type
            binding.ticketPrice.text = ticket.value.formatBRL()
            binding.ticketSeat.text = ticket.seat
            // The seat line shows only for a ticket with a seat.
            if (ticket.seat.isNullOrBlank()) binding.ticketSeat.gone() else binding.ticketSeat.visible()
            binding.ticketNumber.text = context.getString(R.string.ticket_number, ticket.ticketId)
            binding.orderNumber.text = context.getString(R.string.order_number, ticket.order_id.toString())
            // The third of five tickets has position 2 and itemCount 5, so the page count gets 3
            // and 5.
            binding.pageCount.text = context.getString(R.string.ticket_page_count, position + 1, itemCount)

            // A ticket counts as transferred when the user is not its owner and a receiver email
            // is known.
            val transferred = !ticket.is_owner && ticket.receiver_email != null
            // Branch order decides which single status shows: transferred back beats transferred,
            // and both beat waiting payment and under analysis.
            val status = when {
                ticket.order_status_id == OrderStatusType.transferredBack ->
                    context.getString(R.string.ticket_transferred_back)
                transferred -> context.getString(
                    R.string.ticket_transferred_to, ticket.receiver_fullname ?: ticket.receiver_email
                )
                ticket.order_status_id == OrderStatusType.waitingPayment ->
                    context.getString(R.string.ticket_waiting_payment)
                ticket.order_status_id == OrderStatusType.underAnalysis ->
                    context.getString(R.string.ticket_under_analysis)
                else -> null
            }
            binding.status.text = status
            // With no status the line is hidden so it leaves no gap.
            if (status == null) binding.status.gone() else binding.status.visible()

            // A ticket has a code only while its holder may use it.
            if (ticket.qrcode.isNotBlank() && !transferred && ticket.order_status_id != OrderStatusType.transferredBack) {
                binding.qrcode.setImageBitmap(ticket.qrcode.generateQrCode(200, context))
                binding.qrcode.setOnClickListener { listener.onQrCodeClicked(ticket.qrcode) }
                binding.qrcode.visible()
                binding.statusDescription.visible()
            } else {
                // Image and click are cleared so a recycled page never shows or opens the previous
                // ticket's code.
                binding.qrcode.setImageDrawable(null)
                binding.qrcode.setOnClickListener(null)
                binding.qrcode.gone()
                // "Apresente o QR Code…" goes with the code.
                binding.statusDescription.gone()
            }

            // Every button is shown and wired, or hidden and unwired, on each bind, since pages
            // are recycled between tickets.
            show(binding.buttonTransfer, ticket.is_transferable) {
                listener.onTransferClicked(ticket.ticketId, position)
            }
            show(binding.buttonTransferBack, transferred && ticket.order_status_id != OrderStatusType.transferredBack) {
                // A missing sender name is passed on as an empty string.
                listener.onTransferBackClicked(ticket.sender_fullname.orEmpty(), ticket.ticketId, position)
            }
            show(binding.buttonBilletOrderDetails, ticket.order_status_id == OrderStatusType.waitingPayment) {
                listener.onViewOrderDetailClicked(ticket)
            }
            show(binding.buttonAccelerateAnalysis, ticket.order_status_id == OrderStatusType.underAnalysis) {
                listener.onAccelerateAnalysisClicked(ticket.order_id)
            }
            // The info action is always there, both as a button and as the icon.
            show(binding.buttonInfo, true) { listener.onInfoClicked() }
            binding.infoButton.setOnClickListener { listener.onInfoClicked() }
            // Both reveal buttons are hidden on every bind.
            binding.buttonRevealQrcode.gone()
            binding.buttonRevealedQrcode.gone()
        }

        /**
         * Visibility and click go together: a hidden button never keeps a listener from an earlier
         * bind.
         */
        private fun show(button: android.view.View, shown: Boolean, onClick: () -> Unit) {
            if (shown) {
                button.visible()
                button.setOnClickListener { onClick() }
            } else {
                button.gone()
                button.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketDetailViewHolder {
        val binding = ViewTicketDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TicketDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TicketDetailViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    private companion object {
        /**
         * Pages match by ticketId; a page whose ticket compares unequal under equals is bound
         * again.
         */
        val DIFF = object : DiffUtil.ItemCallback<MyTicketDetail>() {
            override fun areItemsTheSame(oldItem: MyTicketDetail, newItem: MyTicketDetail) =
                oldItem.ticketId == newItem.ticketId

            override fun areContentsTheSame(oldItem: MyTicketDetail, newItem: MyTicketDetail) =
                oldItem == newItem
        }
    }
}
