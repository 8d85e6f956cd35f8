package com.data.constants

/**
 * Integer status ids run from inactive 1 to underAnalysis 15, then jump to transferredBack 25.
 * They match StatusIds one for one, where 15 is named inAnalysis.
 */
object OrderStatusType {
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
    const val underAnalysis = 15
    const val transferredBack = 25
}
