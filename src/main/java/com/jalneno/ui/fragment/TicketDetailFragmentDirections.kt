package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

class TicketDetailFragmentDirections private constructor() {
  /**
   * The order id and the ticket (JSON) are both required; the order detail screen reads them.
   */
  private data class ActionTicketDetailToBilletOrderDetail(
    val orderId: String,
    val ticket: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ticketDetail_to_billetOrderDetail

    override fun getArguments(): Bundle {
      val result = Bundle()
      // "orderId" is the key that EventOrderDetailFragment.ARG_ORDER_ID reads.
      result.putString("orderId", this.orderId)
      result.putString("ticket", this.ticket)
      return result
    }
  }

  companion object {
    /**
     * The only way to build this action, since its class is private.
     */
    fun actionTicketDetailToBilletOrderDetail(orderId: String, ticket: String): NavDirections =
        ActionTicketDetailToBilletOrderDetail(orderId, ticket)
  }
}
