package com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.model

/**
 * File-private constant, not visible outside this file.
 */
private const val BYTE_ARRAY_SIZE = 2
