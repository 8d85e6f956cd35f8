// Stand-in for the vendor web-checkout SDK of the store payments (not served anywhere here): a
// plain web view that opens the checkout page; it reads no result back from the page.
package com.ingresse.gateway

/** The checkout page and its look; colours are hex without "#". Only checkoutUrl is used here. */
class CheckoutParams(
    val checkoutUrl: String,
    val locale: String? = null,
    val layout: String? = null,
    val padding: String? = null,
    val primary: String? = null,
    val subtitle: String? = null,
    val warning: String? = null,
    val success: String? = null,
    val boxBackground: String? = null,
    val innerBoxBackground: String? = null,
    val innerBoxBorder: String? = null,
    val focusBorder: String? = null,
    val inputBackground: String? = null,
    val inputBorder: String? = null,
    val cardBackground: String? = null,
    val dueDate: String? = null,
)
