package com.data.constants

/**
 * Store order states use their own numbering, apart from OrderStatusType: here 7 means cancelled.
 * The values skip 4 and 6, covering 1–3, 5 and 7–19.
 */
object StoreOrderStatusType {
    const val waitingPayment = 1
    const val inProgress = 2
    const val shipped = 3
    const val complete = 5
    const val cancelled = 7
    const val paymentReproved = 8
    const val cancelledReversal = 9
    const val failed = 10
    const val refunded = 11
    const val reversed = 12
    const val chargeback = 13
    const val expired = 14
    const val paid = 15
    const val voided = 16
    const val waitingProvider = 17
    const val sent = 18
    const val delivered = 19
}
