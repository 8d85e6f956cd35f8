/*
 * Recovers the ICC public key for offline data authentication and checks it by running the card's
 * key retrieval processor through a fixed chain of steps. execute builds a StepChain in which the
 * RSA recovery and modulus computation steps sit between validation steps for certificate length,
 * recovered data format, static data to be authenticated, hash, PAN, expiry and algorithm
 * indicator. A fresh SdaDataHolder carries the concatenated static data from the step that builds
 * it to the hash check, so those two steps must keep their order. Each failure block passed in
 * leads to cdaFailed, which marks CDA failed in the TVR and completes the flow. If every step
 * passes, the recovered modulus is stored as the ICC public key and the flow proceeds.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.icc

import com.talrolio.mpos.sdk.chain.ChainableStep
import com.talrolio.mpos.sdk.chain.FlowCallback
import com.talrolio.mpos.sdk.chain.StepChain
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.execution.ValidationExecutionStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model.OfflineDataAuthenticationData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model.SdaDataHolder
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

class RetrieveIccPublicKeyStep : FlowStep<OfflineDataAuthenticationData> {
    /**
     * Checks checkLengths on the processor; the log text ties this to the ICC certificate and the
     * issuer public key modulus having the same length. Only the failing branch calls
     * validationFailureBlock, after logging both values.
     */
    private fun certificateLengthPublicKeyLengthValidationStep(validationFailureBlock: (OdaKeyRetrievalProcessor) -> Unit): ValidationExecutionStep<OdaKeyRetrievalProcessor> {
        return ValidationExecutionStep<OdaKeyRetrievalProcessor>(
                { it.checkLengths() },
                {
                    DiscoverMPos.debugger.logBuilder()
                            .append("ICC Certificate and Issuer Public Key modulus have same " +
                                    "length. ")
                            .append("ICC Certificate=%s\n", it.certificate)
                            .append("Issuer Public Key Modulus=%s", it.publicKey)
                            .log(debugTag())
                },
                {
                    DiscoverMPos.debugger.logBuilder()
                            .append("ICC Certificate and Issuer Public Key modulus do not have " +
                                    "same length. ")
                            .append("ICC Certificate=%s\n", it.certificate)
                            .append("Issuer Public Key Modulus=%s", it.publicKey)
                            .log(debugTag())
                    validationFailureBlock(it)
                })
    }

    /**
     * Runs the RSA recovery and always passes the same processor on, so the later steps can read
     * the recovered header, trailer, format and hash from it.
     */
    private fun recoverPublicKeyDataStep(): ChainableStep<OdaKeyRetrievalProcessor> {
        return object : ChainableStep<OdaKeyRetrievalProcessor>() {
            override fun execute(callback: FlowCallback<in OdaKeyRetrievalProcessor>, data: OdaKeyRetrievalProcessor?) {
                // recoverPublicKeyData is called as an argument to log, and Kotlin evaluates
                // arguments before the call, so the recovery happens even when nothing is printed.
                // Removing this log call would also remove the recovery. A null processor throws
                // at certificate!! before anything is logged.
                DiscoverMPos.debugger.log(debugTag(),
                        "Apply RSA algorithm on ICC Certificate using Issuer " +
                                "Public Key. ICC Certificate=%s\nIssuer Public Key=%s\nResult=%s",
                        data?.certificate!!, data.publicKey, data.recoverPublicKeyData())
                callback.proceed(data)
            }
        }
    }

    /**
     * Fails through validationFailureBlock when isRecoveredDataWellFormatted is false. It must run
     * after recoverPublicKeyDataStep, because the header, trailer and format it reads come from
     * the recovered data.
     */
    private fun recoveredDataFormatValidationStep(validationFailureBlock: (OdaKeyRetrievalProcessor) -> Unit): ValidationExecutionStep<OdaKeyRetrievalProcessor> {
        return ValidationExecutionStep<OdaKeyRetrievalProcessor>(
                { it.isRecoveredDataWellFormatted() },
                { DiscoverMPos.debugger.log(debugTag(), "Recovered data: Header=%s, Trailer=%s, Certificate Format=%s", it.recoveredHeader(), it.recoveredTrailer(), it.recoveredFormat()) },
                { validationFailureBlock(it) }
        )
    }

    /**
     * Builds the static data to be authenticated from processingData and writes it into
     * sdaDataDestination. It is the only writer of that holder, and
     * sdaHashRecoveredDataHashValidationStep reads it later.
     */
    private fun computeStaticDataToBeAuthenticatedStep(sdaDataDestination: SdaDataHolder, processingData: ProcessingData, validationFailure: (OdaKeyRetrievalProcessor) -> Unit): ChainableStep<OdaKeyRetrievalProcessor> {
        return object : ChainableStep<OdaKeyRetrievalProcessor>() {
            override fun execute(callback: FlowCallback<in OdaKeyRetrievalProcessor>, data: OdaKeyRetrievalProcessor?) {
                val dataToBeAuthenticated = DataToBeAuthenticated(processingData)
                // All three conditions must hold to fail: some data record needs authentication, a
                // static data authentication tag list is present, and the Application Interchange
                // Profile is missing. If any one is false, the else branch runs.
                if (dataToBeAuthenticated.isAnyDataRecordNeedingAuthentication() &&
                        dataToBeAuthenticated.isStaticDataToBeAuthenticatedPresent() &&
                        dataToBeAuthenticated.isApplicationInterchangeProfileMissing()) {
                    DiscoverMPos.debugger.log(debugTag(), "Fail to determine Static Data to be " +
                            "authenticated, Static Data to be authenticated=%s", dataToBeAuthenticated.staticDataToBeAuthenticated)
                    // Reports failure and does not call callback.proceed, so the chain goes no
                    // further from this step.
                    validationFailure(data!!)
                } else {
                    // Must be set before the hash step runs, since that step reads sdaData with !!
                    // and would throw if it were still null.
                    sdaDataDestination.sdaData = dataToBeAuthenticated.concatenate()
                    DiscoverMPos.debugger
                            .logBuilder()
                            .append("Determine Static Data to be authenticated, Static Data " +
                                    "Authentication Tag List=%s,\n",
                                    dataToBeAuthenticated.staticDataToBeAuthenticated)
                            .append("Application Interchange Profile (AIP)=%s\n",
                                    dataToBeAuthenticated.applicationInterchangeProfile)
                            .append("Data Record to be Authenticated=%s,\n",
                                    dataToBeAuthenticated.concatenatedDataRecords)
                            .append("Static Data to be authenticated=%s", sdaDataDestination.sdaData!!)
                            .log(debugTag())
                    callback.proceed(data!!)
                }
            }
        }
    }

    /**
     * Like the recovery step, this step exists to compute the ICC PK modulus and pass the
     * processor on unchanged; the onComplete block later reads the result through modulus().
     */
    private fun computePublicKeyModulusStep(): ChainableStep<OdaKeyRetrievalProcessor> =
            object : ChainableStep<OdaKeyRetrievalProcessor>() {
                override fun execute(callback: FlowCallback<in OdaKeyRetrievalProcessor>, data: OdaKeyRetrievalProcessor?) {
                    // computeModulus runs as a log argument, so the log call is what performs the
                    // computation. Its arguments are the key and remainder already held by the
                    // processor.
                    DiscoverMPos.debugger.log(debugTag(),
                            "Calculate ICC PK Modulus. ICC Public Key=%s," +
                                    "ICC PK Remainder=%s, ICC PK Modulus=%s", data?.key()!!, data.remainder, data.computeModulus())
                    callback.proceed(data)
                }
            }

    /**
     * The check lambda calls performHashCheck with the static data from holder, logs the hashed
     * fields, and then returns the check result as the lambda's last expression.
     */
    private fun sdaHashRecoveredDataHashValidationStep(holder: SdaDataHolder, validationFailureBlock: (OdaKeyRetrievalProcessor) -> Unit): ValidationExecutionStep<OdaKeyRetrievalProcessor> {
        return ValidationExecutionStep<OdaKeyRetrievalProcessor>({
            // Computes the hash result before logging, so computedHash holds a value when the
            // passing or failing branch logs it.
            val hashCheckResult = it.performHashCheck(holder.sdaData!!)
            DiscoverMPos.debugger.logBuilder()
                    .append("Calculate Hash Result by applying SHA-1 algorithm on concatenated data:\n")
                    .append("Certificate format=%s,\n", *it.recoveredDataToArray())
                    .append("Application PAN=%s,\n")
                    .append("Certificate Expiration Date=%s,\n")
                    .append("Certificate Serial Number=%s,\n")
                    .append("Hash Algorithm Indicator=%s,\n")
                    .append("ICC PK Algorithm Indicator=%s,\n")
                    .append("ICC PK Length=%s,\n")
                    .append("ICC PK Exponent Length=%s,\n")
                    .append("ICC PK Modulus=%s,\n")
                    .append("ICC PK Exponent=%s,\n", it.exponentUsedInHash)
                    .append("Static Data to be authenticated=%s", holder.sdaData!!)
                    .log(debugTag())
            hashCheckResult
        }, {
            DiscoverMPos.debugger.run {
                logBuilder()
                        .append("Check if Calculated Hash Result matches Recovered Hash " +
                                "Result,")
                        .append("Calculated Hash Result=%s\n", it.computedHash)
                        .append("Recovered Hash Result=%s\n", it.recoveredHash())
                        .append("Result=true")
                        .log(debugTag())
            }
        }, {
            DiscoverMPos.debugger.run {
                logBuilder()
                        .append("Check if Calculated Hash Result does not match Recovered Hash" +
                                " Result,")
                        .append("Calculated Hash Result=%s\n", it.computedHash)
                        .append("Recovered Hash Result=%s\n", it.recoveredHash())
                        .append("Result=false")
                        .log(debugTag())
            }
            validationFailureBlock(it)
        })
    }

    /**
     * Compares the PAN recovered from the certificate with the PAN from Track 2 Equivalent Data
     * through performPanCheck. On a mismatch it logs both values and then calls
     * validationFailureBlock.
     */
    private fun applicationPanRecoveredDataValidationStep(validationFailureBlock: (OdaKeyRetrievalProcessor) -> Unit): ValidationExecutionStep<OdaKeyRetrievalProcessor> {
        return ValidationExecutionStep<OdaKeyRetrievalProcessor>(
                { it.performPanCheck() },
                {
                    DiscoverMPos.debugger.logBuilder()
                            .append("Check if Application PAN in Certificate matches PAN in Track " +
                                    "2 Equivalent Data,\n")
                            .append("Application PAN=%s\n", it.panAssessmentValue())
                            .append("PAN in Track 2 Equivalent Data=%s\n", it.iccPanTrack2)
                            .append("Result=true")
                            .log(debugTag())
                },
                {
                    DiscoverMPos.debugger.logBuilder()
                            .append("Check if Application PAN in Certificate does not match PAN " +
                                    "in Track 2 Equivalent Data,\n")
                            .append("Application PAN=%s\n", it.panAssessmentValue())
                            .append("PAN in Track 2 Equivalent Data=%s\n", it.iccPanTrack2)
                            .append("Result=false")
                            .log(debugTag())
                    validationFailureBlock(it)
                })
    }

    /**
     * The passing branch logs "Result=false" because its message asks whether the certificate has
     * expired. The failing branch logs "Result=true" for an expired certificate and then reports
     * the failure.
     */
    private fun certificateExpiredValidationStep(validationFailureBlock: (OdaKeyRetrievalProcessor) -> Unit): ValidationExecutionStep<OdaKeyRetrievalProcessor> {
        return ValidationExecutionStep<OdaKeyRetrievalProcessor>(
                { it.isCertificateValid() },
                {
                    DiscoverMPos.debugger.log(debugTag(), "Check if Certificate expired, Certificate " +
                            "Expiration Date=%s, Result=false", it.expirationDate())
                },
                {
                    DiscoverMPos.debugger.log(debugTag(), "Certificate expired, Certificate Expiration " +
                            "Date=%s, Result=true", it.expirationDate())
                    validationFailureBlock(it)
                })
    }

    /**
     * The check is isAlgorithmRecognized, and both branches log the ICC PK algorithm indicator
     * from keyAlgorithmIndicator.
     */
    private fun hashAlgorithmIndicatorValidationStep(validationFailureBlock: (OdaKeyRetrievalProcessor) -> Unit): ValidationExecutionStep<OdaKeyRetrievalProcessor> {
        return ValidationExecutionStep<OdaKeyRetrievalProcessor>(
                { it.isAlgorithmRecognized()
                }, {
            DiscoverMPos.debugger.log(debugTag(), "Check if ICC PK Algorithm Indicator is recognized, ICC PK Algorithm Indicator=%s, Result=true", it.keyAlgorithmIndicator())
        },
                {
                    DiscoverMPos.debugger.log(debugTag(), "ICC PK Algorithm Indicator is not recognized, ICC PK Algorithm Indicator=%s, Result=false", it.keyAlgorithmIndicator())
                    validationFailureBlock(it)
                })
    }

    /**
     * Entry point of this flow step. Its result is either context.proceed from onComplete or
     * context.complete from cdaFailed.
     */
    override fun execute(context: FlowContext<OfflineDataAuthenticationData>) {
        DiscoverMPos.debugger.log(debugTag(), "Started Retrieve ICC Public Key")
        val iccKeyRetrievalProcessor = context.data.iccKeyRetrievalProcessor
        // One shared failure callback is passed to every check, so each failure ends up in the
        // same TVR update and flow completion.
        val cdaFailed: (OdaKeyRetrievalProcessor) -> Unit = {
            this.cdaFailed(context)
        }
        // Created for each execute call, so static data from a previous run cannot reach this
        // run's hash check.
        val dataHolder = SdaDataHolder()
        // The order of the chain matters: the format check needs the recovered data, the hash
        // check needs both the static data and the computed modulus, and the length check runs
        // first, before the RSA recovery.
        val validation =
                StepChain<OdaKeyRetrievalProcessor>()
                        .then(certificateLengthPublicKeyLengthValidationStep(cdaFailed))
                        .then(recoverPublicKeyDataStep())
                        .then(recoveredDataFormatValidationStep(cdaFailed))
                        .then(computeStaticDataToBeAuthenticatedStep(dataHolder, context.processingData, cdaFailed))
                        .then(computePublicKeyModulusStep())
                        .then(sdaHashRecoveredDataHashValidationStep(dataHolder, cdaFailed))
                        .then(applicationPanRecoveredDataValidationStep(cdaFailed))
                        .then(certificateExpiredValidationStep(cdaFailed))
                        .then(hashAlgorithmIndicatorValidationStep(cdaFailed))
                        .onComplete {
                            // The stored ICC public key is the modulus computed by
                            // computePublicKeyModulusStep, not the value returned by key().
                            context.data.iccPublicKey = it.modulus()
                            DiscoverMPos.debugger.log(debugTag(), "Retrieve ICC Public Key completed successfully. " +
                                    "ICC Public Key=%s, ICC Public Key Modulus=%s", it.key(), context.data.iccPublicKey)
                            context.proceed()
                        }
                        .build()
        // Starts the chain with the processor taken from the authentication data; every step
        // receives this same instance.
        validation.start(iccKeyRetrievalProcessor)
    }

    /**
     * Handles every failure: it sets the CDA failed bit on the shared TVR, logs it, and ends this
     * step with complete rather than proceed.
     */
    private fun cdaFailed(context: FlowContext<OfflineDataAuthenticationData>) {
        val tvr = context.processingData.terminalVerificationResults
        // Changes terminalVerificationResults in processingData in place, so steps that run later
        // in the transaction see the bit already set.
        tvr.setCdaFailed()
        DiscoverMPos.debugger.log(debugTag(), "Retrieve ICC Public Key failed\n" +
                "Set TVR B1b3 to '1' ('CDA failed'), TVR=%s", tvr)
        context.complete()
    }

    /**
     * Every log call in this step uses this tag.
     */
    private fun debugTag() = "RetrieveIccPublicKey"
}
