/*
 * String tags for fragments, each equal to the class-style name in its constant. Values must stay
 * distinct so that a lookup by tag finds one fragment.
 */
package com.data.constants

object FragmentTags {
    const val COLLEGE_SELECT_TAG = "CollegeSelectFragment"
    const val STATE_SELECT_TAG = "StateSelectFragment"
    const val TICKET_TRANSFER_TAG = "TicketTransferFragment"
    const val STORE_CATEGORIES_TAG = "StoreCategoriesFragment"
    const val LOCATION_FILTER_TAG = "LocationFilterFragment"
    const val PRODUCT_OPTIONS_TAG = "ProductOptionsFragment"
    const val INSTALLMENT_OPTIONS_TAG = "InstallmentOptionsFragment"
    const val WALLET_DEPOSIT_OPTIONS_TAG = "WalletDepositOptionsFragment"
    const val TENERITY_BANNER_TAG = "TenerityBannerFragment"
}
