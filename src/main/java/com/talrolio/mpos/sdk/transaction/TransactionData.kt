package com.talrolio.mpos.sdk.transaction

import com.talrolio.mpos.sdk.card.connectors.ConnectorType
import com.talrolio.mpos.sdk.core.data.Amount
import java.util.Currency

/**
 * Each code is two hex digits.
 */
enum class TransactionType(val code: String) {
    PURCHASE("00"),
    REFUND("20"),
    ERROR("FF")
}

/** The input of one transaction; [amountOther] is the cashback part, if any. */
class TransactionData(
    val amountAuthorized: Amount,
    val currency: Currency,
    val type: TransactionType,
    val amountOther: Amount?,
    val connectorType: ConnectorType,
    val timestamp: Long
) {
    /**
     * Worked out again on each read from the amount and the currency.
     */
    val emvAmountAuthorized: ByteArray get() = amountAuthorized.getEmvFormattedAmount(currency)
}
