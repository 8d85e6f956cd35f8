package com.talrolio.mpos.sdk.cardreader.kernel.flow.pdol

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/** The PDOL entries the card asked for. */
class PdolCheckData(processingData: ProcessingData) {
    val pdol = processingData.pdol

    /**
     * Tags match ignoring case, and only the first entry with the tag counts. An absent tag gives
     * null.
     */
    fun lengthOf(tagHex: String): Int? = pdol.firstOrNull { it.tag.equals(tagHex, true) }?.length
}
