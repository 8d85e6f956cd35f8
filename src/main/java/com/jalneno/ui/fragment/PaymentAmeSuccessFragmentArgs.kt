/*
 * Holds the success screen's one required string argument. It converts that argument to and from a
 * Bundle or a SavedStateHandle, always under the key "ameDeepLink".
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentAmeSuccessFragmentArgs(
  val ameDeepLink: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("ameDeepLink", this.ameDeepLink)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("ameDeepLink", this.ameDeepLink)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentAmeSuccessFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(PaymentAmeSuccessFragmentArgs::class.java.classLoader)
      val __ameDeepLink : String?
      if (bundle.containsKey("ameDeepLink")) {
        __ameDeepLink = bundle.getString("ameDeepLink")
        if (__ameDeepLink == null) {
          throw IllegalArgumentException("Argument \"ameDeepLink\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ameDeepLink\" is missing and does not have an android:defaultValue")
      }
      return PaymentAmeSuccessFragmentArgs(__ameDeepLink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentAmeSuccessFragmentArgs {
      val __ameDeepLink : String?
      if (savedStateHandle.contains("ameDeepLink")) {
        __ameDeepLink = savedStateHandle["ameDeepLink"]
        if (__ameDeepLink == null) {
          throw IllegalArgumentException("Argument \"ameDeepLink\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ameDeepLink\" is missing and does not have an android:defaultValue")
      }
      return PaymentAmeSuccessFragmentArgs(__ameDeepLink)
    }
  }
}
