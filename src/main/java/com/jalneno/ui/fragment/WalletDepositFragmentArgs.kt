/*
 * Carries the single required walletBalance argument between a Bundle or SavedStateHandle and a
 * typed object. The to methods write it under the "walletBalance" key, and the from factories read
 * it back under the same key. If the key is missing or holds null, the factories throw
 * IllegalArgumentException.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class WalletDepositFragmentArgs(
  val walletBalance: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("walletBalance", this.walletBalance)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("walletBalance", this.walletBalance)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WalletDepositFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(WalletDepositFragmentArgs::class.java.classLoader)
      val __walletBalance : String?
      if (bundle.containsKey("walletBalance")) {
        __walletBalance = bundle.getString("walletBalance")
        if (__walletBalance == null) {
          throw IllegalArgumentException("Argument \"walletBalance\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"walletBalance\" is missing and does not have an android:defaultValue")
      }
      return WalletDepositFragmentArgs(__walletBalance)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WalletDepositFragmentArgs {
      val __walletBalance : String?
      if (savedStateHandle.contains("walletBalance")) {
        // The stored value is read as a nullable String and checked explicitly, so the constructor
        // only ever receives a non-null String.
        __walletBalance = savedStateHandle["walletBalance"]
        if (__walletBalance == null) {
          throw IllegalArgumentException("Argument \"walletBalance\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"walletBalance\" is missing and does not have an android:defaultValue")
      }
      return WalletDepositFragmentArgs(__walletBalance)
    }
  }
}
