/*
 * Builds the navigation action from the billet payment screen to its success screen and packs an
 * optional order result and an optional store billet into the argument Bundle. The private
 * constructor and private action class make the companion factory the only way to create these
 * directions.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.data.model.store.server.StorePaymentBilletResponse
import com.data.model.tickets.PaymentOrderResult
import com.jalneno.R
import java.io.Serializable

class PaymentBilletFragmentDirections private constructor() {
  companion object {
    fun actionPaymentBilletScreenToPaymentBilletSuccessScreen(
      orderResult: PaymentOrderResult? = null,
      storeBillet: StorePaymentBilletResponse.Billet? = null
    ): NavDirections =
        ActionPaymentBilletScreenToPaymentBilletSuccessScreen(orderResult, storeBillet)
  }

  /**
   * As a data class, two actions with equal arguments compare equal.
   */
  private data class ActionPaymentBilletScreenToPaymentBilletSuccessScreen(
    val orderResult: PaymentOrderResult? = null,
    val storeBillet: StorePaymentBilletResponse.Billet? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentBilletScreen_to_paymentBilletSuccessScreen

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Each argument goes in as Parcelable if its class implements Parcelable, or else as
        // Serializable. If the class implements neither, the key is left out. A null value whose
        // class passes the check is still stored under its key, so "storeBillet" maps to null when
        // only orderResult was given.
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putParcelable("orderResult", this.orderResult as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putSerializable("orderResult", this.orderResult as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(StorePaymentBilletResponse.Billet::class.java)) {
          result.putParcelable("storeBillet", this.storeBillet as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StorePaymentBilletResponse.Billet::class.java)) {
          result.putSerializable("storeBillet", this.storeBillet as Serializable?)
        }
        return result
      }
  }
}
