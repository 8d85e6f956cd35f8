package com.talrolio.mpos.sdk.transaction.outcome

import com.talrolio.mpos.sdk.core.extensions.toHexString

enum class OutcomeType {
    SELECT_NEXT, TRY_AGAIN, APPROVED, DECLINED, TRY_ANOTHER_INTERFACE, ONLINE_REQUEST, REQUEST_ONLINE_PIN, END_APPLICATION
}

enum class CardholderVerificationMethod { SIGNATURE, NO_CVM, CONFIRMATION_CODE_VERIFIED, ONLINE_PIN }

/**
 * One message to show; toString gives its identifier.
 */
class UiRequest(val messageIdentifier: MessageIdentifier) {
    enum class MessageIdentifier { INSERT_SWIPE_OR_TRY_ANOTHER_CARD, APPROVED_PLEASE_SIGN }

    override fun toString() = "UiRequest($messageIdentifier)"
}

/** [dataRecordPresent] holds the data record (TLVs) sent online; [start] is the restart point, if any. */
data class OutcomeParameters(
    val start: String? = null,
    val cardholderVerificationMethod: CardholderVerificationMethod? = null,
    val uiRequestOnOutcomePresent: UiRequest? = null,
    val dataRecordPresent: ByteArray = ByteArray(0)
) {
    /**
     * Prints the data record as hex rather than as an array reference.
     */
    override fun toString() =
        "OutcomeParameters(start=$start, cvm=$cardholderVerificationMethod, ui=$uiRequestOnOutcomePresent, dataRecord=${dataRecordPresent.toHexString()})"
}

/**
 * The type and parameters handed to the outcome handler.
 */
class TransactionOutcome(val type: OutcomeType, val params: OutcomeParameters) {
    override fun toString() = "TransactionOutcome(type=$type, params=$params)"
}
