package com.data.constants

/**
 * Holds the same ids as OrderStatusType, 1 through 15 and then 25, with 15 named inAnalysis here.
 * Changing one set leaves the other unchanged.
 */
object StatusIds {
    const val inactive = 1
    const val active = 2
    const val approved = 3
    const val refused = 4
    const val processing = 5
    const val cancelled = 6
    const val refunded = 7
    const val chargeback = 8
    const val waitingPayment = 9
    const val suspectedFraud = 10
    const val completed = 11
    const val pending = 12
    const val authorizedPendingCapture = 13
    const val waitingAutomaticAnalyze = 14
    const val inAnalysis = 15
    const val transferredBack = 25
}
