package com.data.constants

/**
 * String codes for store payment methods. They differ from the PaymentType strings for the same
 * method.
 */
object StorePaymentTypeCodes {
    const val CREDIT = "ingresse_credit_card"
    const val PIX = "ingresse_pix"
    const val BILLET = "ingresse_bank_slip"
    const val PICK_UP = "cod"
    const val CREDIT_CIELO = "cieloapipro5"
}
