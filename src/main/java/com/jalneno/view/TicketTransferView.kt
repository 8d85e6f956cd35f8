/*
 * Contract for ticket transfer. It shows the checked user for confirmation, then reports success
 * with the transferred MyTicketResult.
 */
package com.jalneno.view

import com.data.model.tickets.server.MyTicketResult
import com.data.model.tickets.server.TransferCheckUserResult

interface TicketTransferView {
    fun showTransferConfirmation(result: TransferCheckUserResult)
    fun onTransferSuccess(ticket: MyTicketResult)
    fun showLoading()
    fun hideLoading()
}
