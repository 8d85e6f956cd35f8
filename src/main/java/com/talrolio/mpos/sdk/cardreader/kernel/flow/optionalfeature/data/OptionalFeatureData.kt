package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data

/** The optional features the kernel is configured to support for the selected combination. */
data class OptionalFeatureData(
    val dataStorageSupported: Boolean,
    val extendedLoggingSupported: Boolean,
    val tearingRecoverySupported: Boolean
)
