/*
 * Holds the seven flags the CdCvm mobile-only flow reads, each defaulting to false.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly.model

/**
 * A copy built with no arguments reports nothing as performed, allowed, supported or required.
 */
internal data class CdCvmMobileOnlyData(
    internal val isCcvPerformedAndFailed: Boolean = false,
    internal val isCcvPerformed: Boolean = false,
    internal val isCvmFallbackToSignatureAllowed: Boolean = false,
    internal val isSignatureSupported: Boolean = false,
    internal val isCvmFallbackToNoCvmAllowed: Boolean = false,
    internal val isNoCvmRequired: Boolean = false,
    internal val isCvmRequired: Boolean = false
)
