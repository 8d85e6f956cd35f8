package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model

/**
 * Carries the SDA data between steps. It is null until a step sets it.
 */
class SdaDataHolder {
    var sdaData: ByteArray? = null
}
