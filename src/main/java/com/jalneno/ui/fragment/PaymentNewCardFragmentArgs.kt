/*
 * Holds the one optional argument of the new card screen and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key storeInstallments. Reading gives null both when the key
 * is missing and when it is stored as null.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class PaymentNewCardFragmentArgs(
  public val storeInstallments: String? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("storeInstallments", this.storeInstallments)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("storeInstallments", this.storeInstallments)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentNewCardFragmentArgs {
      // Sets the Bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(PaymentNewCardFragmentArgs::class.java.getClassLoader())
      val __storeInstallments : String?
      if (bundle.containsKey("storeInstallments")) {
        __storeInstallments = bundle.getString("storeInstallments")
      } else {
        __storeInstallments = null
      }
      return PaymentNewCardFragmentArgs(__storeInstallments)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentNewCardFragmentArgs {
      val __storeInstallments : String?
      if (savedStateHandle.contains("storeInstallments")) {
        __storeInstallments = savedStateHandle["storeInstallments"]
      } else {
        __storeInstallments = null
      }
      return PaymentNewCardFragmentArgs(__storeInstallments)
    }
  }
}
