/*
 * Holds the four navigation arguments of the Pix success screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys. qrCode and orderValue are required:
 * reading fails with IllegalArgumentException when either key is missing or holds null. pixUrl
 * falls back to null and hasInstallments falls back to false when absent. Each to-method writes
 * every key, including a null pixUrl, so a round trip returns an equal instance.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentPixSuccessFragmentArgs(
    val qrCode: String,
    val orderValue: String,
    val pixUrl: String? = null,
    val hasInstallments: Boolean = false,
) : NavArgs {
    /**
     * A null pixUrl is still written, so the key exists and fromBundle reads it back as null,
     * which is allowed.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("qrCode", this.qrCode)
        result.putString("orderValue", this.orderValue)
        result.putString("pixUrl", this.pixUrl)
        result.putBoolean("hasInstallments", this.hasInstallments)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["qrCode"] = this.qrCode
        result["orderValue"] = this.orderValue
        result["pixUrl"] = this.pixUrl
        result["hasInstallments"] = this.hasInstallments
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentPixSuccessFragmentArgs {
            // The class loader is set before reading so the Bundle can unparcel its contents.
            bundle.setClassLoader(PaymentPixSuccessFragmentArgs::class.java.classLoader)
            val __qrCode : String?
            if (bundle.containsKey("qrCode")) {
                __qrCode = bundle.getString("qrCode")
                if (__qrCode == null) {
                    throw IllegalArgumentException("Argument \"qrCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"qrCode\" is missing and does not have an android:defaultValue")
            }
            val __orderValue : String?
            if (bundle.containsKey("orderValue")) {
                __orderValue = bundle.getString("orderValue")
                if (__orderValue == null) {
                    throw IllegalArgumentException("Argument \"orderValue\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderValue\" is missing and does not have an android:defaultValue")
            }
            // Optional: a missing key and a stored null both give null.
            var __pixUrl : String?
            if (bundle.containsKey("pixUrl")) {
                __pixUrl = bundle.getString("pixUrl")
            } else {
                __pixUrl = null
            }
            var __hasInstallments : Boolean
            // getBoolean is read only when the key exists; otherwise the default false is used.
            if (bundle.containsKey("hasInstallments")) {
                __hasInstallments = bundle.getBoolean("hasInstallments")
            } else {
                __hasInstallments = false
            }
            return PaymentPixSuccessFragmentArgs(__qrCode, __orderValue, __pixUrl,
                    __hasInstallments)
        }

        /**
         * Mirrors fromBundle, but values are read as nullable objects, so hasInstallments needs an
         * explicit null check.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PaymentPixSuccessFragmentArgs {
            val __qrCode : String?
            if (savedStateHandle.contains("qrCode")) {
                __qrCode = savedStateHandle["qrCode"]
                if (__qrCode == null) {
                    throw IllegalArgumentException("Argument \"qrCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"qrCode\" is missing and does not have an android:defaultValue")
            }
            val __orderValue : String?
            if (savedStateHandle.contains("orderValue")) {
                __orderValue = savedStateHandle["orderValue"]
                if (__orderValue == null) {
                    throw IllegalArgumentException("Argument \"orderValue\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderValue\" is missing and does not have an android:defaultValue")
            }
            val __pixUrl : String?
            if (savedStateHandle.contains("pixUrl")) {
                __pixUrl = savedStateHandle["pixUrl"]
            } else {
                __pixUrl = null
            }
            val __hasInstallments : Boolean?
            if (savedStateHandle.contains("hasInstallments")) {
                // A key present with a null value throws rather than falling back to false.
                __hasInstallments = savedStateHandle["hasInstallments"]
                if (__hasInstallments == null) {
                    throw IllegalArgumentException("Argument \"hasInstallments\" of type boolean does not support null values")
                }
            } else {
                __hasInstallments = false
            }
            return PaymentPixSuccessFragmentArgs(__qrCode, __orderValue, __pixUrl,
                    __hasInstallments)
        }
    }
}
