/*
 * Holds a money amount as a BigDecimal with a currency, which defaults to USD, and converts it to
 * and from EMV byte form using that currency's number of fraction digits.
 */
package com.talrolio.mpos.sdk.core.data

import com.talrolio.mpos.sdk.core.extensions.toByteArray
import com.talrolio.mpos.sdk.core.extensions.toDouble
import com.talrolio.mpos.sdk.core.extensions.toHexString

import java.math.BigDecimal
import java.util.Currency

data class Amount(val value: BigDecimal, val currency: Currency = defaultCurrency) {
    companion object {
        private val defaultCurrency: Currency = Currency.getInstance("USD")
    }

    constructor(value: Double = 0.0, currency: Currency = defaultCurrency) : this(BigDecimal.valueOf(value), currency)
    /**
     * A null byte array gives an amount of zero instead of failing.
     */
    constructor(emvValue: ByteArray?, currency: Currency = defaultCurrency) : this(if(emvValue != null) emvValue.toDouble(currency.defaultFractionDigits) else 0.0, currency)

    fun getEmvFormattedAmount(currency: Currency = this.currency): ByteArray = value.toByteArray(6, currency.defaultFractionDigits)

    override fun toString(): String {
        return getEmvFormattedAmount(defaultCurrency).toHexString()
    }

    fun isEqualTo(valueToCompare: Double): Boolean {
        // The comparison goes through Double, so scale differences such as 1.0 versus 1.00 do not
        // matter.
        return this.value.toDouble() == valueToCompare
    }
}
