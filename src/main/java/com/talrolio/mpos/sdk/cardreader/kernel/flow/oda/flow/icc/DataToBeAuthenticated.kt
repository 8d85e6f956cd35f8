package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.icc

import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/** Static data to be authenticated: the records marked for ODA, then the AIP when the SDA tag list names it. */
class DataToBeAuthenticated(processingData: ProcessingData) {
    val staticDataToBeAuthenticated = processingData.getTlvFromReadRecord(Tag.STATIC_DATA_AUTHENTICATION_TAG_LIST.tag)
    val applicationInterchangeProfile = processingData.getTlvFromGpoOrReadRecord(Tag.APPLICATION_INTERCHANGE_PROFILE.tag)
    val concatenatedDataRecords = processingData.odaRecords

    fun isAnyDataRecordNeedingAuthentication() = concatenatedDataRecords.isNotEmpty()
    fun isStaticDataToBeAuthenticatedPresent() = staticDataToBeAuthenticated?.content != null
    fun isApplicationInterchangeProfileMissing() = applicationInterchangeProfile?.content == null

    fun concatenate(): ByteArray {
        // The AIP is appended only when the SDA tag list is exactly the single byte '82'. Any
        // other list adds nothing after the records.
        val aipListed = staticDataToBeAuthenticated?.content?.contentEquals(byteArrayOf(0x82.toByte())) == true
        return concatenatedDataRecords + if (aipListed) applicationInterchangeProfile?.content ?: ByteArray(0) else ByteArray(0)
    }
}
