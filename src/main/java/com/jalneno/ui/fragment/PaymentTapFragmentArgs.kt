/*
 * Converts the single navigation argument isDebit between a typed value, a Bundle and a
 * SavedStateHandle. The writers and the companion readers all use the key "isDebit", so that
 * string must stay identical in all four places, and a missing key reads as false, matching the
 * constructor default.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentTapFragmentArgs(
  val isDebit: Boolean = false,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isDebit", this.isDebit)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isDebit", this.isDebit)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentTapFragmentArgs {
      // Sets the bundle's class loader before any value is read from it.
      bundle.classLoader = PaymentTapFragmentArgs::class.java.classLoader
      val __isDebit : Boolean
      if (bundle.containsKey("isDebit")) {
        __isDebit = bundle.getBoolean("isDebit")
      } else {
        __isDebit = false
      }
      return PaymentTapFragmentArgs(__isDebit)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentTapFragmentArgs {
      val __isDebit : Boolean?
      if (savedStateHandle.contains("isDebit")) {
        __isDebit = savedStateHandle["isDebit"]
        // A key that is present but holds null is rejected, unlike an absent key, which falls back
        // to false.
        if (__isDebit == null) {
          throw IllegalArgumentException("Argument \"isDebit\" of type boolean does not support null values")
        }
      } else {
        __isDebit = false
      }
      return PaymentTapFragmentArgs(__isDebit)
    }
  }
}
