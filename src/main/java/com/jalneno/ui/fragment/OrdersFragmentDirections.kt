/*
 * Builds the NavDirections for the two actions that leave the orders screen. The ticket detail
 * action takes a ticket string, and the product order detail action takes a store id and an order
 * id. Callers reach them only through the companion factories, because the constructor and the
 * data classes are private.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

class OrdersFragmentDirections private constructor() {
  private data class ActionOrdersScreenToProductOrderDetail(
    val storeId: Int,
    val orderId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ordersScreen_to_productOrderDetail

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Both ints are required and are written under "storeId" and "orderId", which the
      // destination must read with the same keys.
      result.putInt("storeId", this.storeId)
      result.putInt("orderId", this.orderId)
      return result
    }
  }

  private data class ActionOrdersScreenToTicketDetail(
    val ticket: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ordersScreen_to_ticketDetail

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("ticket", this.ticket)
      return result
    }
  }

  companion object {
    fun actionOrdersScreenToTicketDetail(ticket: String): NavDirections =
        ActionOrdersScreenToTicketDetail(ticket)

    fun actionOrdersScreenToProductOrderDetail(storeId: Int, orderId: Int): NavDirections =
        ActionOrdersScreenToProductOrderDetail(storeId,orderId)
  }
}
