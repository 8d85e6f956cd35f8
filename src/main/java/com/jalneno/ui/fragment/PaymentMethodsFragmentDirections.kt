/*
 * Builds the navigation actions that leave the payment methods screen, each pairing a generated
 * action id with any arguments that destination reads. Callers use the companion's factory
 * functions, which all return NavDirections. Actions that carry a value are private data classes
 * whose getArguments builds a fresh Bundle on each call, using the same key as the argument name.
 * Actions with no value use ActionOnlyNavDirections, which holds only the id.
 */
package com.jalneno.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalneno.R

/**
 * The private constructor means this class is never instantiated; it only groups the action types
 * and the companion factories.
 */
class PaymentMethodsFragmentDirections private constructor() {
  /**
   * Being a data class, two directions compare equal when the action and the selected card match.
   */
  private data class ActionPaymentMethodsScreenToPaymentRegisteredCardScreen(
    public val selectedCard: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_paymentMethodsScreen_to_paymentRegisteredCardScreen

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        // A new Bundle is built on each call, so changing the returned Bundle does not change
        // later results.
        val result = Bundle()
        // The key must equal the argument name on the destination, or the destination will not
        // find the value.
        result.putString("selectedCard", this.selectedCard)
        return result
      }
  }

  /**
   * This argument is optional and defaults to null when the caller passes nothing.
   */
  private data class ActionPaymentMethodsScreenToPaymentNewCardScreen(
    public val storeInstallments: String? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_paymentMethodsScreen_to_paymentNewCardScreen

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // putString writes the key even when the value is null, so the destination sees the key
        // present with a null value.
        result.putString("storeInstallments", this.storeInstallments)
        return result
      }
  }

  private data class
      ActionPaymentMethodsScreenToPaymentGooglePayScreen(
    public val orderValue: Long,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_paymentMethodsScreen_to_paymentGooglePayScreen

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The order value travels as a Long under the same name as the property.
        result.putLong("orderValue", this.orderValue)
        return result
      }
  }

  private data class
      ActionPaymentMethodsScreenToPaymentWalletScreen(
    public val walletBalance: Long,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_paymentMethodsScreen_to_paymentWalletScreen

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The wallet screen and the wallet-and-Pix screen both send walletBalance under the same
        // key; only the action id differs.
        result.putLong("walletBalance", this.walletBalance)
        return result
      }
  }

  private data class
      ActionPaymentMethodsScreenToPaymentWalletAndPixScreen(
    public val walletBalance: Long,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_paymentMethodsScreen_to_paymentWalletAndPixScreen

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("walletBalance", this.walletBalance)
        return result
      }
  }

  /**
   * With no argument given, isDebit is false, so the destination always receives an explicit
   * Boolean.
   */
  private data class ActionPaymentMethodsScreenToPaymentTapScreen(
    public val isDebit: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_paymentMethodsScreen_to_paymentTapScreen

    @SuppressLint("RestrictedApi")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isDebit", this.isDebit)
        return result
      }
  }

  public companion object {
    /**
     * CheckResult makes lint warn when the returned directions are created but never passed to
     * navigation.
     */
    @CheckResult
    public fun actionPaymentMethodsScreenToPaymentRegisteredCardScreen(selectedCard: String):
        NavDirections = ActionPaymentMethodsScreenToPaymentRegisteredCardScreen(selectedCard)

    @CheckResult
    public fun actionPaymentMethodsScreenToPaymentNewCardScreen(storeInstallments: String? = null):
        NavDirections = ActionPaymentMethodsScreenToPaymentNewCardScreen(storeInstallments)

    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle, so this destination receives no
     * values.
     */
    @CheckResult
    public fun actionPaymentMethodsScreenToPaymentBilletScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentMethodsScreen_to_paymentBilletScreen)

    @CheckResult
    public fun actionPaymentMethodsScreenToPaymentAmeScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentMethodsScreen_to_paymentAmeScreen)

    @CheckResult
    public fun actionPaymentMethodsScreenToPaymentFreeScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentMethodsScreen_to_paymentFreeScreen)

    @CheckResult
    public fun actionPaymentMethodsScreenToPaymentGooglePayScreen(orderValue: Long): NavDirections =
        ActionPaymentMethodsScreenToPaymentGooglePayScreen(orderValue)

    @CheckResult
    public fun actionPaymentMethodsScreenToPaymentWalletScreen(walletBalance: Long): NavDirections =
        ActionPaymentMethodsScreenToPaymentWalletScreen(walletBalance)

    @CheckResult
    public fun actionPaymentMethodsScreenToPaymentPixScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentMethodsScreen_to_paymentPixScreen)

    @CheckResult
    public fun actionPaymentMethodsScreenToPaymentWalletAndPixScreen(walletBalance: Long):
        NavDirections = ActionPaymentMethodsScreenToPaymentWalletAndPixScreen(walletBalance)

    @CheckResult
    public fun actionPaymentMethodsScreenToPaymentTapScreen(isDebit: Boolean = false):
        NavDirections = ActionPaymentMethodsScreenToPaymentTapScreen(isDebit)
  }
}
