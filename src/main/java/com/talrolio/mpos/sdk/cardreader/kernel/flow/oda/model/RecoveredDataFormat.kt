/*
 * Describes the expected format, header and trailer bytes of recovered data.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model

interface RecoveredDataFormat {
    val recoveredFormat: ByteArray
    val recoveredHeader: ByteArray
    val recoveredTrailer: ByteArray
}
