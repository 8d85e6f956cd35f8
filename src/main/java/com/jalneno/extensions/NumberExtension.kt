/*
 * Number formatting with two fixed decimals, dp-to-pixel conversion, and small Int checks.
 */
package com.jalneno.extensions

import android.content.Context

import com.data.util.CommonsUtils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import kotlin.math.roundToInt

/**
 * The ¤ sign prints the currency symbol of CommonsUtils.BR_LOCALE, whose symbols also set the
 * grouping and decimal marks; formatDecimal uses the default locale's symbols instead.
 */
fun Double.formatBRL(): String = DecimalFormat(
    "\u00a4 ###,###,##0.00",
    DecimalFormatSymbols(CommonsUtils.BR_LOCALE)
).format(this)

fun Long.formatBRL(): String = DecimalFormat(
    "\u00a4 ###,###,##0.00",
    DecimalFormatSymbols(CommonsUtils.BR_LOCALE)
).format(this)

fun Double.formatDecimal(): String = DecimalFormat("###,###,##0.00").format(this)
fun Long.formatDecimal(): String = DecimalFormat("###,###,##0.00").format(this)
fun Float.formatDecimal(): String = DecimalFormat("###,###,##0.00").format(this)

/**
 * At a density of 2.625, 10 dp is 26.25 and rounds to 26 px.
 */
fun Int.dpToPixel(context: Context): Int =
    (this * context.resources.displayMetrics.density).roundToInt()

fun Int?.isNullOrZero(): Boolean = this == 0 || this == null
fun Int.isMoreThanZero(): Boolean = this > 0
/**
 * Zero counts as valid; only negative values fail.
 */
fun Int.isValid(): Boolean = this > -1
