package com.data.constants

/**
 * Two lowercase string values: credit and debit.
 */
object TapPaymentType {
    const val CREDIT = "credit"
    const val DEBIT = "debit"
}
