/*
 * Runs the Application Usage Control cashback check for a Purchase with Cashback transaction. It
 * takes the country-match flag and usage-control bits from AucData and picks the domestic or
 * international cashback permission. When cashback is not permitted, it marks the shared terminal
 * verification results held in processingData. The flow then always continues to the next step.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.flow.auc

import com.talrolio.mpos.sdk.callback.FlowCallback
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

internal class AucCheckForPurchaseWithCashBack : FlowStep<AucData> {

    override fun execute(context: FlowContext<AucData>) {
        DiscoverMPos.debugger.log(TAG, "Perform AUC checks for Purchase with Cashback transaction.")

        with(context.data) {
            val tvr = context.processingData.terminalVerificationResults

            DiscoverMPos.debugger.log(TAG, "Check if Issuer Country Code (Tag '5F28') matches Terminal Country Code: %s",
                isCountryCodeMatch)

            // If the issuer country matches the terminal country and the domestic bit is set,
            // cashback is allowed and the TVR is left alone. If the countries differ, only the
            // international bit counts.
            val isCashbackAllowed = if (isCountryCodeMatch) applicationUsageControl.isDomesticCashbackAllowed
            else applicationUsageControl.isInternationCashbackAllowed

            val isRequestServiceNotAllowed = !isCashbackAllowed
            DiscoverMPos.debugger.log(TAG, "Set TVR B2b5 " +
                "(Request service not allowed for card product) to %s", isRequestServiceNotAllowed)
            // Only ever set to true, so a true left by an earlier check is kept when
            // cashback is allowed.
            if (isRequestServiceNotAllowed) tvr.setRequestServiceNotAllowed(true)
        }
        // Called on every path, so this check records its result in the TVR but never stops the
        // flow.
        context.proceed()
    }

    override fun execute(callback: FlowCallback<in FlowContext<AucData>>, context: FlowContext<AucData>) {
        // The callback is ignored, so both overloads behave the same.
        execute(context)
    }

    private val TAG: String
        get() = "AucCheckForPurchaseWithCashBack"
}
