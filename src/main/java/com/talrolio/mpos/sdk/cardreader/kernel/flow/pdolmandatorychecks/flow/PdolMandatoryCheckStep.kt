package com.talrolio.mpos.sdk.cardreader.kernel.flow.pdolmandatorychecks.flow

import com.talrolio.mpos.sdk.cardreader.kernel.flow.pdol.PdolCheckData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.pdol.PdolCheckTag
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowOutcome
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/** Goes on when the PDOL asks for each tag with a length it accepts; otherwise the transaction ends. */
internal fun FlowContext<PdolCheckData>.checkPdolTags(debugTag: String, vararg tags: PdolCheckTag) {
    // A tag counts as missing when the PDOL lacks it or its length fails isValid. A null from
    // either comparison is not true, so it also counts as missing.
    val missing = tags.filter { tag -> data.lengthOf(tag.tagHex)?.let { tag.isValid(it) } != true }
    DiscoverMPos.debugger.log(debugTag, "Check PDOL mandatory tags %s, missing or invalid=%s", tags.toList(), missing)
    // One missing or invalid tag is enough to end the application. All tags are checked first, so
    // the log lists every failing one.
    if (missing.isEmpty()) proceed() else stop(FlowOutcome.END_APPLICATION)
}

/** The PDOL must ask for the terminal transaction qualifiers and the amount. */
class PdolMandatoryCheckStep : FlowStep<PdolCheckData> {
    override fun execute(context: FlowContext<PdolCheckData>) = context.checkPdolTags(
        "PdolMandatoryCheckStep",
        PdolCheckTag("Terminal Transaction Qualifiers", 4..4, Tag.TERMINAL_TRANSACTION_QUALIFIERS.tag),
        PdolCheckTag("Amount, Authorised", 6..6, Tag.AMOUNT_AUTHORISED.tag)
    )
}

/** The PDOL must ask for the 4-byte unpredictable number the cryptogram is bound to. */
class UnpredictableNumberPdolMandatoryCheckStep : FlowStep<PdolCheckData> {
    override fun execute(context: FlowContext<PdolCheckData>) = context.checkPdolTags(
        "UnpredictableNumberPdolMandatoryCheckStep",
        PdolCheckTag("Unpredictable Number", 4..4, Tag.UNPREDICTABLE_NUMBER.tag)
    )
}
