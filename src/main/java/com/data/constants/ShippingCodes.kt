package com.data.constants

/**
 * Codes take a provider.service form, and each *_PREFIX constant is the part before the dot, for
 * example pickup for PICK_UP.
 */
object ShippingCodes {
    const val SEDEX = "correios.04014"
    const val PAC = "correios.04510"
    const val PICK_UP = "pickup.pickup"
    const val PICK_UP_PREFIX = "pickup"
    const val LOGGI = "flat.flat"
    const val LOGGI_PREFIX = "flat"
    const val CORREIOS_PREFIX = "correios"
}
