/*
 * Builds the navigation action from this screen to the Pix success screen. The private data class
 * packs qrCode, orderValue, an optional pixUrl and hasInstallments into a Bundle under a single
 * action id. The companion factory is the only way to create it. The wallet screen passes only
 * qrCode and orderValue, so pixUrl stays null and hasInstallments stays false.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

class PaymentWalletAndPixFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal arguments compare equal.
   */
  private data class ActionPaymentWalletAndPixScreenToPaymentPixSuccessScreen(
    val qrCode: String,
    val orderValue: String,
    val pixUrl: String? = null,
    val hasInstallments: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentWalletAndPixScreen_to_paymentPixSuccessScreen

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("qrCode", this.qrCode)
        result.putString("orderValue", this.orderValue)
        // A null pixUrl is still written, so the key is present with a null value.
        result.putString("pixUrl", this.pixUrl)
        result.putBoolean("hasInstallments", this.hasInstallments)
        return result
      }
  }

  companion object {
    fun actionPaymentWalletAndPixScreenToPaymentPixSuccessScreen(
      qrCode: String,
      orderValue: String,
      pixUrl: String? = null,
      hasInstallments: Boolean = false
  ): NavDirections = ActionPaymentWalletAndPixScreenToPaymentPixSuccessScreen(qrCode, orderValue,
        pixUrl, hasInstallments)
  }
}
