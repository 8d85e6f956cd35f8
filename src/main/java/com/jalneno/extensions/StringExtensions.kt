/*
 * String helpers for reformatting dates, rendering QR codes and Base64 images, parsing HTML, and
 * parsing currency. Each date formatter parses the receiver with the given source pattern through
 * stringToDate, then prints it with one of the display patterns below in CommonsUtils.BR_LOCALE.
 * The bitmap helpers take sizes in dp and convert them to pixels with dpToPixel, so the output
 * size depends on screen density.
 */
package com.jalneno.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Spanned
import android.util.Base64

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.data.util.CommonsUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.jalneno.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.EnumMap

const val DATE_FORMAT = "dd/MM/yyyy"
const val WALLET_HISTORY_FORMAT = "dd.MM"
const val DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss"
const val EXTENDED_DATE_TIME_FORMAT = "dd/MM/yyyy 'às' HH:mm" // 23/05/2019 às 18:30
const val DEFAULT_FIREBASE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
/**
 * EEE prints the abbreviated weekday in CommonsUtils.BR_LOCALE, and the quoted text is copied as
 * is.
 */
const val DISPLAY_DATE_TIME_FORMAT = "EEE - dd/MM/yyyy 'às' HH:mm"

fun String.formatRegularDate(originFormat: String): String {
    val outDateFormat = SimpleDateFormat(DATE_FORMAT, CommonsUtils.BR_LOCALE)
    return outDateFormat.format(stringToDate(originFormat))
}

fun String.formatWalletDate(originFormat: String): String {
    val outDateFormat = SimpleDateFormat(WALLET_HISTORY_FORMAT, CommonsUtils.BR_LOCALE)
    return outDateFormat.format(stringToDate(originFormat))
}

fun String.formatRegularDateTime(originFormat: String): String {
    val sdf = SimpleDateFormat(DATE_TIME_FORMAT, CommonsUtils.BR_LOCALE)
    return sdf.format(stringToDate(originFormat))
}

fun String.formatExtendedDateTime(originFormat: String = DEFAULT_FIREBASE_DATE_FORMAT): String {
    val sdf = SimpleDateFormat(EXTENDED_DATE_TIME_FORMAT, CommonsUtils.BR_LOCALE)
    return sdf.format(stringToDate(originFormat))
}

fun String.formatToDateFormatted(originFormat: String = DEFAULT_FIREBASE_DATE_FORMAT): String {
    val sdf = SimpleDateFormat(DISPLAY_DATE_TIME_FORMAT, CommonsUtils.BR_LOCALE)
    return sdf.format(stringToDate(originFormat))
}

/**
 * A string that does not match originFormat makes SimpleDateFormat.parse throw ParseException; the
 * current-date fallback covers only a null result.
 */
fun String.stringToDate(originFormat: String): Date {
    return SimpleDateFormat(originFormat, CommonsUtils.BR_LOCALE).parse(this) ?: Date()
}

/**
 * Encodes the receiver into a square QR code dpSize dp wide, with a one-module quiet zone,
 * coloured with either the themed or the default colour pair.
 */
fun String.generateQrCode(dpSize: Int, context: Context, themed: Boolean = false): Bitmap {
    val size = dpSize.dpToPixel(context)
    val multiFormatWriter = MultiFormatWriter()

    val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
        put(EncodeHintType.MARGIN, 1)
    }
    val bitMatrix = multiFormatWriter.encode(
        this,
        BarcodeFormat.QR_CODE,
        size,
        size,
        hints
    )

    // The matrix is copied row by row into a size × size array: at 100 dp and density 2 the bitmap
    // is 200 px wide, and pixel (x, y) sits at y * 200 + x.
    val pixels = IntArray(size * size)
    val bgColor: Int = if (themed) {
        ContextCompat.getColor(context, R.color.themed_qr_code_background)
    } else {
        ContextCompat.getColor(context, R.color.default_qr_code_background)
    }
    val codeColor: Int = if (themed) {
        ContextCompat.getColor(context, R.color.themed_qr_code)
    } else {
        ContextCompat.getColor(context, R.color.default_qr_code)
    }

    for (y in 0 until size) {
        val offset = y * size
        for (x in 0 until size) {
            pixels[offset + x] = if (bitMatrix.get(x, y)) codeColor else bgColor
        }
    }

    // Using size as the stride lets setPixels copy the whole array in one pass.
    return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
        setPixels(pixels, 0, size, 0, 0, size, size)
    }
}

fun String.renderBase64(context: Context, size: Int = 200): Bitmap {
    // Expects a prefix and a comma before the data, as in a data URI; only the part after the
    // first comma is decoded, and a string with no comma throws IndexOutOfBoundsException.
    val encodedImage = split(",")[1]
    val decodedString: ByteArray = Base64.decode(encodedImage, Base64.DEFAULT)
    // Scales to a square of size dp without filtering, whatever the source aspect ratio.
    return Bitmap.createScaledBitmap(
        BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size),
        size.dpToPixel(context),
        size.dpToPixel(context),
        false
    )
}

/**
 * Legacy mode separates block elements such as paragraphs with blank lines.
 */
fun String.fromHtml(): Spanned =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Reads the last point or comma as the decimal separator and drops the thousand separators before
 * it, so "12,50" becomes 12.5 and "1.000,00" (or "1,000.00") becomes 1000.0.
 */
fun String.formatBRL() = this.replace(Regex("[.,](?=.*[.,])"), "").replace(",", ".").toDouble().formatBRL()
