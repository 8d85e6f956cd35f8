/*
 * Holds the delay in milliseconds between repeated order status checks.
 */
@file:JvmName("PaymentOrderVerifyPresenterKt")

package com.jalneno.presenter

const val DELAY_TO_CHECK_ORDER_AGAIN = 5000L
