/*
 * Builds the navigation action from the wallet payment screen to the payment success screen. The
 * companion factory is the only way to get one, since the outer constructor and the action type
 * are both private. Callers therefore see only NavDirections. getArguments packs every field into
 * a Bundle under its own name for the destination to read.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.data.model.store.server.StoreGetOrderResponse.StoreOrder
import com.data.model.tickets.PaymentOrderResult
import com.jalneno.R
import java.io.Serializable

class PaymentWalletFragmentDirections private constructor() {
    /**
     * Each field is optional. Nulls are written as null entries, and walletBalance defaults to 0.
     */
    private data class ActionPaymentWalletScreenToPaymentSuccessScreen(
        val orderResult: PaymentOrderResult? = null,
        val cardLastDigits: String? = null,
        val cardBrand: String? = null,
        val installmentDescription: String? = null,
        val storeOrderResult: StoreOrder? = null,
        val walletBalance: Long = 0,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_paymentWalletScreen_to_paymentSuccessScreen

        @Suppress("UNCHECKED_CAST")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check runs on the declared type, so whether orderResult is stored as
                // Parcelable or Serializable depends on what PaymentOrderResult implements. If it
                // implements neither, the orderResult key is left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
                    result.putParcelable("orderResult", this.orderResult as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentOrderResult::class.java)) {
                    result.putSerializable("orderResult", this.orderResult as Serializable?)
                }
                result.putString("cardLastDigits", this.cardLastDigits)
                result.putString("cardBrand", this.cardBrand)
                result.putString("installmentDescription", this.installmentDescription)
                // The same choice is made for StoreOrder. The wallet screen never passes
                // storeOrderResult, so its value here is null.
                if (Parcelable::class.java.isAssignableFrom(StoreOrder::class.java)) {
                    result.putParcelable("storeOrderResult", this.storeOrderResult as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StoreOrder::class.java)) {
                    result.putSerializable("storeOrderResult", this.storeOrderResult as Serializable?)
                }
                result.putLong("walletBalance", this.walletBalance)
                return result
            }
    }

    companion object {
        fun actionPaymentWalletScreenToPaymentSuccessScreen(
            orderResult: PaymentOrderResult? = null,
            cardLastDigits: String? = null,
            cardBrand: String? = null,
            installmentDescription: String? = null,
            storeOrderResult: StoreOrder? = null,
            walletBalance: Long = 0,
        ): NavDirections = ActionPaymentWalletScreenToPaymentSuccessScreen(
            orderResult,
            cardLastDigits,
            cardBrand,
            installmentDescription,
            storeOrderResult,
            walletBalance,
        )
    }
}
