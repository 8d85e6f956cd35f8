package com.talrolio.mpos.sdk.core.extensions

import com.google.gson.GsonBuilder
import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.debug.logger.ByteArrayGsonAdapter
import com.talrolio.mpos.sdk.core.debug.logger.ByteInfoGsonAdapter
import com.talrolio.mpos.sdk.core.debug.logger.TlvGsonAdapter
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import java.math.BigDecimal

fun ByteArray.toHexString(): String = joinToString("") { it.toHexString() }

fun Byte.toHexString(): String = "%02X".format(this)

fun Byte.toUnsignedInt(): Int = toInt() and 0xFF

/**
 * Two hex digits per byte: "0840" becomes 08 40. An odd last digit is dropped, and a non-hex digit
 * throws NumberFormatException.
 */
fun String.hexToByteArray(): ByteArray = ByteArray(length / 2) { substring(it * 2, it * 2 + 2).toInt(16).toByte() }

/** EMV numeric (n) BCD, right-aligned in [length] bytes, with [fractionDigits] implied decimals. */
fun BigDecimal.toByteArray(length: Int, fractionDigits: Int): ByteArray =
    movePointRight(fractionDigits).toBigInteger().toString().padStart(length * 2, '0').hexToByteArray()

/**
 * Reads BCD digits as a decimal number: 00 00 00 01 23 45 with 2 fraction digits gives 123.45.
 */
fun ByteArray.toDouble(fractionDigits: Int): Double =
    BigDecimal(toHexString().toBigInteger()).movePointLeft(fractionDigits).toDouble()

/**
 * Without locking; use it only where a single thread reads the value.
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Built on first use. ByteArray, Tlv and ByteInfo go through their adapters, and null fields are
 * written out.
 */
private val gson by lazy {
    GsonBuilder()
        .registerTypeAdapter(ByteArray::class.java, ByteArrayGsonAdapter())
        .registerTypeAdapter(Tlv::class.java, TlvGsonAdapter())
        .registerTypeAdapter(ByteInfo::class.java, ByteInfoGsonAdapter())
        .serializeNulls()
        .create()
}

fun Any.toJSONString(): String = gson.toJson(this)
