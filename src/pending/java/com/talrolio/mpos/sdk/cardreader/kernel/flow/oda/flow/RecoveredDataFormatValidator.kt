package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow

/**
 * Format byte expected in recovered issuer certificate data.
 */
const val ISSUER_FORMAT: Byte = 0x02
const val ICC_FORMAT: Byte = 0x04
/**
 * Format byte expected in recovered Signed Dynamic Application Data.
 */
const val SDAD_FORMAT: Byte = 0x05
