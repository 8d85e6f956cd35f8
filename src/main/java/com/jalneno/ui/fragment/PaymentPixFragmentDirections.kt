/*
 * Builds the navigation action from the Pix payment screen to its success screen, packing the four
 * values into a Bundle that the destination reads by key.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

class PaymentPixFragmentDirections private constructor() {
  /**
   * Kept private so callers get it only as NavDirections from the companion factory.
   */
  private data class ActionPaymentWalletScreenToPaymentPixSuccessScreen(
    public val qrCode: String,
    public val orderValue: String,
    public val pixUrl: String? = null,
    public val hasInstallments: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_paymentWalletScreen_to_paymentPixSuccessScreen

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("qrCode", this.qrCode)
        result.putString("orderValue", this.orderValue)
        // pixUrl may be null, which is stored as a null string under its key; hasInstallments
        // defaults to false.
        result.putString("pixUrl", this.pixUrl)
        result.putBoolean("hasInstallments", this.hasInstallments)
        return result
      }
  }

  public companion object {
    public fun actionPaymentWalletScreenToPaymentPixSuccessScreen(
      qrCode: String,
      orderValue: String,
      pixUrl: String? = null,
      hasInstallments: Boolean = false,
    ): NavDirections =
        ActionPaymentWalletScreenToPaymentPixSuccessScreen(qrCode, orderValue, pixUrl,
            hasInstallments)
  }
}
