/*
 * Verifies the card's Signed Dynamic Application Data during combined offline data authentication.
 * It runs a fixed chain of checks over the processor held in the context data. Each check either
 * lets the chain go on or calls one shared failure handler, which sets the TVR "CDA failed" bit
 * and completes the context. If every check passes, the success handler copies the recovered TC or
 * ARQC into the processing data and the data storage directory hash into the ODA data, then
 * completes the context. All checks read the same processor instance, so values computed in one
 * step, such as hash results, are visible to its handlers.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.sdad

import com.talrolio.mpos.sdk.chain.ChainableStep
import com.talrolio.mpos.sdk.chain.FlowCallback
import com.talrolio.mpos.sdk.chain.StepChain
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.execution.ValidationExecutionStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model.OfflineDataAuthenticationData
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/**
 * Check that SDAD and ICC Public Key Modulus are of same length
 * Apply RSA algorithm on SDAD using ICC Public Key.
 * Check that Recovered Data Header, Recovered Data Trailer and Signed Data Format are valid
 * Check that ICC Dynamic Data is well formatted
 * Check that CID recovered in Dynamic Data == CID in GPO
 * Calculate Hash Result by applying SHA-1 algorithm on concatenated data:
 *      Signed Data Format, Hash Algorithm Indicator, ICC Dynamic Data Length,
 *      ICC Dynamic Data, Pad Pattern,
 *      Unpredictable number
 * Check that Calculated Hash Result == Recovered Hash Result
 * Check that Calculated Transaction Data Hash Code == Recovered Transaction Data Hash Code
 *      Calculate Transaction Data Hash Code from PDOL (with values) and GPO response without SDAD
 */

internal class SignedDynamicApplicationDataVerificationStep
    : FlowStep<OfflineDataAuthenticationData> {

    // Builds a new chain on each call and feeds it `context.data.sdadProcessor`. The context is
    // completed only from `onSuccess` or from `cdaFailed`, so any change to the chain must keep
    // one of those reachable on every path.
    override fun execute(context: FlowContext<OfflineDataAuthenticationData>) {
        DiscoverMPos.debugger.log(debugTag(), "Started Verify SDAD")

        val sdadProcessor = context.data.sdadProcessor

        // The processor argument is ignored. Every failing check lands here, so all kinds of SDAD
        // failure produce the same TVR outcome and are told apart only by their log lines.
        val onFailure: (SignedDynamicApplicationDataProcessor) -> Unit = {
            cdaFailed(context)
        }
        // Runs only after the last chained check passes. The cryptogram it writes replaces the
        // value previously held in `processingData.applicationCryptogram` with the one recovered
        // from the ICC Dynamic Data.
        val onSuccess: (SignedDynamicApplicationDataProcessor) -> Unit = {
            context.processingData.applicationCryptogram = it.tcOrArqc()
            DiscoverMPos.debugger.log(
                debugTag(),
                "Update Application Cryptogram tag '9F26' with TC from ICC Dynamic Data recovered, Application Cryptogram=%s",
                it.tcOrArqc().toHexString()
            )
            context.data.dataStorageDirectoryHash = it.dynamicData.dataStorageDirectoryHash
            DiscoverMPos.debugger.log(
                debugTag(),
                "Verify SDAD completed successfully."
            )
            context.complete()
        }

        // Order matters: the recovered-data format is validated before the dynamic data fields are
        // read, and the CID and hash comparisons use fields of that dynamic data. Moving a check
        // earlier could read fields of data not yet validated.
        StepChain<SignedDynamicApplicationDataProcessor>()
            .then(checkDataLength(onFailure))
            .then(recoverData())
            .then(recoveredDataFormatValidationStep(onFailure))
            .then(checkDynamicDataFormat(onFailure))
            .then(cidValidation(onFailure))
            .then(checkCalculatedHash(onFailure))
            .then(checkCreatedTransactionDataHash(onFailure))
            .onComplete(onSuccess)
            .build()
            .start(sdadProcessor)
    }

    // As used throughout this class, `ValidationExecutionStep` takes three lambdas: a predicate, a
    // handler for when it holds, and a handler for when it does not. Here the pass handler only
    // logs, and the fail handler logs and then invokes `failure`.
    private fun checkDataLength(failure: (SignedDynamicApplicationDataProcessor) -> Unit)
            : ValidationExecutionStep<SignedDynamicApplicationDataProcessor> =
        ValidationExecutionStep(
            { it.areLengthsEquals() },
            {
                // Logs the SDAD and the modulus as they are. Any hex formatting depends on their
                // `toString`, unlike the cryptogram log above, which uses `toHexString`.
                DiscoverMPos.debugger.log(
                    debugTag(),
                    "SDAD and ICC Public Key Modulus have same length.\nSDAD=%s\nICC Public Key Modulus=%s",
                    it.signedDynamicAuthenticationData,
                    it.iccPkModulus
                )
            },
            {
                DiscoverMPos.debugger.log(
                    debugTag(),
                    "SDAD and ICC Public Key Modulus do not have same length. SDAD=%s\nICC Public Key Modulus=%s",
                    it.signedDynamicAuthenticationData,
                    it.iccPkModulus
                )
                // Must stay after the log so the mismatching values are recorded before the
                // context is completed.
                failure(it)
            }
        )

    // A step that performs no check. It logs the SDAD, the modulus and `recoveredData`, then
    // passes the same processor, unchanged and possibly null, to the next step.
    private fun recoverData(): ChainableStep<SignedDynamicApplicationDataProcessor> {
        // An anonymous `ChainableStep` is used because there is no predicate to evaluate, so
        // `ValidationExecutionStep` does not fit.
        return object: ChainableStep<SignedDynamicApplicationDataProcessor>() {
            override fun execute(
                callback: FlowCallback<in SignedDynamicApplicationDataProcessor>,
                processor: SignedDynamicApplicationDataProcessor?
            ) {
                DiscoverMPos.debugger.log(
                    debugTag(),
                    "Apply RSA algorithm on SDAD using ICC Public Key.\nSDAD=%s\nICC Public Key=%s\nResult=%s",
                    processor?.signedDynamicAuthenticationData,
                    processor?.iccPkModulus,
                    processor?.recoveredData
                )
                // Without this call the chain would stop here and the context would never be
                // completed.
                callback.proceed(processor)
            }
        }
    }

    // `failure` is passed directly as the fail handler, so a malformed header, trailer or format
    // is not logged before the TVR is set.
    private fun recoveredDataFormatValidationStep(
        failure: (SignedDynamicApplicationDataProcessor) -> Unit
    ): ValidationExecutionStep<SignedDynamicApplicationDataProcessor> =
        ValidationExecutionStep(
            { it.isRecoveredDataWellFormatted() },
            {
                DiscoverMPos.debugger.log(
                    debugTag(),
                    "Recovered data: Header=%s, Trailer=%s, Certificate Format=%s",
                    it.recoveredHeader(),
                    it.recoveredTrailer(),
                    it.recoveredFormat()
                )
            },
            failure
        )

    private fun checkDynamicDataFormat(
        failure: (SignedDynamicApplicationDataProcessor) -> Unit
    ): ValidationExecutionStep<SignedDynamicApplicationDataProcessor> =
        ValidationExecutionStep(
            { it.isDynamicDataWellFormatted() },
            {
                // The debugger check avoids building the multi-line message when logging is off.
                // The other builder-based logs below use the same guard.
                if (DiscoverMPos.debugger.enabled) {
                    val dd = it.dynamicData

                    DiscoverMPos.debugger.logBuilder()
                        .append("ICC Dynamic Data is well formatted,\n")
                        .append("ICC Dynamic Number Length=%s,\n", dd.dynamicNumberLength)
                        .append("ICC Dynamic Number=%s,\n", dd.dynamicNumber)
                        .append("Cryptogram Information Data (CID)=%s,\n", dd.cid)
                        .append("TC or ARQC=%s,\n", dd.tcOrArqc)
                        .append("Transaction Data Hash Code=%s", dd.transactionDataHashCode)
                        .log(debugTag())
                }
            },
            {
                // Logs the same dynamic data fields as the success branch, so that a malformed
                // record can be inspected.
                if (DiscoverMPos.debugger.enabled) {
                    val dd = it.dynamicData

                    DiscoverMPos.debugger.logBuilder()
                        .append("Fail check ICC Dynamic Data is well formatted,\n")
                        .append("ICC Dynamic Number Length=%s,\n", dd.dynamicNumberLength)
                        .append("ICC Dynamic Number=%s,\n", dd.dynamicNumber)
                        .append("Cryptogram Information Data (CID)=%s,\n", dd.cid)
                        .append("TC or ARQC=%s,\n", dd.tcOrArqc)
                        .append("Transaction Data Hash Code=%s", dd.transactionDataHashCode)
                        .log(debugTag())
                }
                failure(it)
            }
        )

    // Compares the CID recovered from the dynamic data, `dynamicData.cid`, with the processor's
    // own `cid`, which the log describes as the CID from GPO.
    private fun cidValidation(failure: (SignedDynamicApplicationDataProcessor) -> Unit)
            : ValidationExecutionStep<SignedDynamicApplicationDataProcessor> =
        ValidationExecutionStep(
            { it.areCidEquals() },
            {
                DiscoverMPos.debugger.log(
                    debugTag(),
                    "Check if recovered CID matches CID in GPO, Recovered CID=%s, CID in GPO=%s, Result=true",
                    it.dynamicData.cid,
                    it.cid
                )
            },
            {
                DiscoverMPos.debugger.log(
                    debugTag(),
                    "Fail check recovered CID matches CID in GPO, Recovered CID=%s, CID in GPO=%s, Result=false",
                    it.dynamicData.cid,
                    it.cid
                )
                failure(it)
            }
        )

    // The hash is calculated inside the predicate. `calculatedHashResult`, read by both handlers,
    // therefore holds a value only after `performHashCheck()` has run.
    private fun checkCalculatedHash(failure: (SignedDynamicApplicationDataProcessor) -> Unit)
            : ValidationExecutionStep<SignedDynamicApplicationDataProcessor> =
        ValidationExecutionStep(
            {
                // The log runs before the hash calculation and shows the concatenated input, not
                // the result.
                if (DiscoverMPos.debugger.enabled) {
                    DiscoverMPos.debugger.logBuilder()
                        .append("Calculate Hash Result by applying SHA-1 algorithm on concatenated data:\n")
                        .append(
                            "Signed Data Format=%s,\n",
                            *it.concatenatedDataToArray()
                        )
                        .append("Hash Algorithm Indicator=%s,\n")
                        .append("ICC Dynamic Data Length=%s,\n")
                        .append("ICC Dynamic Data=%s,\n")
                        .append("Pad Pattern=%s,\n")
                        .append("Unpredictable number=%s")
                        .log(debugTag())
                }

                // As the last expression of the lambda, this call's Boolean is the predicate's
                // result. Adding code after it would change what the check returns.
                it.performHashCheck()
            },
            {
                // Logs the calculated and recovered hashes side by side for diagnosis.
                if (DiscoverMPos.debugger.enabled) {
                    DiscoverMPos.debugger.logBuilder()
                        .append("Check if Calculated Hash Result matches Recovered Hash Result,\n")
                        .append(
                            "Calculated Hash Result=%s,\n",
                            it.calculatedHashResult
                        )
                        .append(
                            "Recovered Hash Result=%s,\n",
                            it.recoveredHash()
                        )
                        .append("Result=true")
                        .log(debugTag())
                }
            },
            {
                if (DiscoverMPos.debugger.enabled) {
                    DiscoverMPos.debugger.logBuilder()
                        .append("Calculated Hash Result does not match Recovered Hash Result,\n")
                        .append(
                            "Calculated Hash Result=%s,\n",
                            it.calculatedHashResult
                        )
                        .append(
                            "Recovered Hash Result=%s,\n",
                            it.recoveredHash()
                        )
                        .append("Result=false")
                        .log(debugTag())
                }
                failure(it)
            }
        )

    // As with the hash check, the comparison runs in the predicate. `createdTransactionDataHash`
    // is read by the handlers only after `areTransactionDataHashesSame()` has run.
    private fun checkCreatedTransactionDataHash(
        failure: (SignedDynamicApplicationDataProcessor) -> Unit
    ): ValidationExecutionStep<SignedDynamicApplicationDataProcessor> =
        ValidationExecutionStep(
            {
                // Logs the PDOL values and the GPO response without SDAD, which are the inputs
                // from which the transaction data hash code is calculated.
                if (DiscoverMPos.debugger.enabled) {
                    DiscoverMPos.debugger.logBuilder()
                        .append("Calculate Transaction Data Hash Code,\n")
                        .append("PDOL(with values)=%s\n", it.pdols)
                        .append("GPO response without SDAD=%s", it.gpoValues)
                        .log(debugTag())
                }

                // Must remain the final expression, because its Boolean decides which handler
                // runs.
                it.areTransactionDataHashesSame()
            },
            {
                // The recovered value is read from `recoveredData.transactionDataHash()`, not from
                // the `dynamicData.transactionDataHashCode` logged earlier.
                if (DiscoverMPos.debugger.enabled) {
                    DiscoverMPos.debugger.logBuilder()
                        .append("Check if Calculated Transaction Data Hash Code matches Recovered Transaction Data Hash Code,\n")
                        .append(
                            "Calculated Hash Result=%s,\n",
                            it.createdTransactionDataHash
                        )
                        .append(
                            "Recovered Hash Result=%s,\n",
                            it.recoveredData.transactionDataHash()
                        )
                        .append("Result=true")
                        .log(debugTag())
                }
            },
            {
                if (DiscoverMPos.debugger.enabled) {
                    DiscoverMPos.debugger.logBuilder()
                        .append("Fail check Calculated Transaction Data Hash Code matches Recovered Transaction Data Hash Code,\n")
                        .append(
                            "Calculated Hash Result=%s,\n",
                            it.createdTransactionDataHash
                        )
                        .append(
                            "Recovered Hash Result=%s,\n",
                            it.recoveredData.transactionDataHash()
                        )
                        .append("Result=false")
                        .log(debugTag())
                }
                failure(it)
            }
        )

    // Failure is recorded only in the TVR. The context is completed normally rather than with an
    // error, so the later steps decide how the set CDA-failed bit affects the transaction.
    private fun cdaFailed(
        context: FlowContext<OfflineDataAuthenticationData>
    ) {
        // `tvr` refers to the object held in the processing data. `setCdaFailed()` therefore
        // changes the shared TVR, and the following log shows its updated state.
        val tvr = context.processingData.terminalVerificationResults
        tvr.setCdaFailed()
        DiscoverMPos.debugger.log(
            debugTag(),
            "Verify SDAD failed. \nSet TVR B1b3 to '1' ('CDA failed'), TVR=%s",
            tvr
        )
        context.complete()
    }

    // A constant tag equal to the class's fully qualified name, used for every log line in this
    // step.
    private fun debugTag(): String =
        "com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.sdad.SignedDynamicApplicationDataVerificationStep"
}
