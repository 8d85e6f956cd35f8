package com.data.constants

/**
 * String codes for payment methods, each beginning with online_. WALLET_AND_PIX starts with the
 * WALLET code, so prefix matching on WALLET also matches it.
 */
object PaymentType {
    const val BILLET = "online_billet"
    const val CREDIT = "online_credit"
    const val FREE = "online_free"
    const val GATEWAY = "online_checkout"
    const val PIX = "online_pix"
    const val REGISTERED_CARD = "online_instant_buy"
    const val TAP = "online_tap"
    const val WALLET = "online_wallet_credit"
    const val WALLET_AND_PIX = "online_wallet_credit_pix"
    const val AME = "online_ame"
}
