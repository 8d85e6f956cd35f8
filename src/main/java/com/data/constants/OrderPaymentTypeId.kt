package com.data.constants

/**
 * Integer ids for two order payment types: billet is 7 and Pix is 22.
 */
object OrderPaymentTypeId {
    const val BILLET = 7
    const val PIX = 22
}
