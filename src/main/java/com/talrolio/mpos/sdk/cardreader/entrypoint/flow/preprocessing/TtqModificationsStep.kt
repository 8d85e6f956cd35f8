/*
 * Adjusts each combination's Terminal Transaction Qualifiers in place from the indicators set by
 * the earlier limit steps, so those steps need to have run first. An exceeded floor limit or a
 * requested status check demands an online cryptogram. A zero amount either demands one or
 * disallows contactless on an offline-only reader. An exceeded CVM limit demands CVM. Because it
 * may set Contactless Application Not Allowed, the analysing step reads the result afterwards.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData

class TtqModificationsStep : FlowStep<PreProcessingData> {
    override fun execute(flowContext: FlowContext<PreProcessingData>) {
        val preProcessingData = flowContext.data
        preProcessingData.preProcessingIndicators.forEach { (_, preProcessingIndicators) ->
            val ttq = preProcessingIndicators.terminalTransactionQualifiers
            // Pairs without a TTQ are skipped wholly, including the zero amount rule that could
            // disallow contactless.
            if (ttq != null) {
                if (preProcessingIndicators.readerContactlessFloorLimitExceeded ||
                    preProcessingIndicators.statusCheckRequestedFlag
                ) {
                    ttq.onlineCryptogramRequired = true
                }
                if (preProcessingIndicators.zeroAmountFlag) {
                    // For an offline-only reader, the zero amount disallows contactless rather
                    // than requesting an online cryptogram.
                    if (ttq.isReaderOfflineOnly) {
                        preProcessingIndicators.contactlessApplicationNotAllowedFlag = true
                    } else {
                        ttq.onlineCryptogramRequired = true
                    }
                }
                // This check is independent of the ones above, so one TTQ can have both online
                // cryptogram required and CVM required set.
                if (preProcessingIndicators.readerCVMRequiredLimitExceeded) {
                    ttq.cvmRequired = true
                }
            }
        }
        val preProcessingIndicatorsMap = flowContext.data.preProcessingIndicators
        if (DiscoverMPos.debugger.enabled) {
            val sb = DiscoverMPos.debugger.logBuilder()
            sb.append("For each Combination update TTQ if required\n\n")
            preProcessingIndicatorsMap.forEach { (combination, preProcessingIndicators) ->
                sb.append("Combination AID=%s\n", combination.applicationIdentifier)
                    .append("KernelID=%s\n", combination.kernelId)
                    .append(
                        "Reader Contactless Floor Limit Exceeded Indicator=%s\n",
                        preProcessingIndicators.readerContactlessFloorLimitExceeded
                    )
                    .append(
                        "Status Check Requested Indicator=%s\n",
                        preProcessingIndicators.statusCheckRequestedFlag
                    )
                    .append("Zero Amount indicator=%s\n", combination.zeroAmountAllowed)
                    .append(
                        "Reader CVM Required Limit Exceeded=%s\n",
                        preProcessingIndicators.readerCVMRequiredLimitExceeded
                    )
                    .append("TTQ=%s\n", preProcessingIndicators.terminalTransactionQualifiers)
            }
            sb.log("FinalTtqModificationsStep")
        }
        flowContext.proceed()
    }
}
