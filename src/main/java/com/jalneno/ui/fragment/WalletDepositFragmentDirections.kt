/*
 * Builds the navigation requests that leave the wallet deposit screen. Each companion factory
 * wraps its argument in a private data class that implements NavDirections. That class pairs a
 * fixed action ID with a Bundle, which getArguments builds each time it is called. The navigation
 * controller reads both when it navigates, and the destination must read the same keys
 * ("orderResult", "walletBalance") back. Because the classes are private, callers see only the
 * NavDirections interface.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.data.model.tickets.PaymentOrderResult
import com.jalneno.R
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion factories are the only entry point.
 */
class WalletDepositFragmentDirections private constructor() {
  /**
   * This request carries the payment order to the billet screen under the key "orderResult".
   */
  private data class ActionWalletDepositToWalletBillet(
    public val orderResult: PaymentOrderResult,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_wallet_deposit_to_wallet_billet

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the instance, so the branch is the same on
        // every call. Parcelable is tried first, so a type that implements both interfaces is
        // stored as a Parcelable, and the receiver must read it with the matching getter.
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putParcelable("orderResult", this.orderResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putSerializable("orderResult", this.orderResult as Serializable)
        } else {
          // When the type has neither interface, the failure surfaces when getArguments runs
          // during navigation, not when the request is built.
          throw UnsupportedOperationException(PaymentOrderResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This builds the same bundle as the billet request; only the action ID differs.
   */
  private data class ActionWalletDepositToWalletPix(
    public val orderResult: PaymentOrderResult,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_wallet_deposit_to_wallet_pix

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putParcelable("orderResult", this.orderResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
          result.putSerializable("orderResult", this.orderResult as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentOrderResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The balance is passed as a plain string, so no type check is needed.
   */
  private data class ActionWalletDepositToWalletHistory(
    public val walletBalance: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_wallet_deposit_to_wallet_history

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("walletBalance", this.walletBalance)
        return result
      }
  }

  public companion object {
    /**
     * Returning the interface type hides the private implementation from callers.
     */
    public fun actionWalletDepositToWalletBillet(orderResult: PaymentOrderResult): NavDirections =
        ActionWalletDepositToWalletBillet(orderResult)

    public fun actionWalletDepositToWalletPix(orderResult: PaymentOrderResult): NavDirections =
        ActionWalletDepositToWalletPix(orderResult)

    public fun actionWalletDepositToWalletHistory(walletBalance: String): NavDirections =
        ActionWalletDepositToWalletHistory(walletBalance)
  }
}
