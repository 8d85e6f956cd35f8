/*
 * Carries the fragment's single optional argument, autoReviewUrl, and converts it to and from a
 * Bundle or a SavedStateHandle. Both formats use the same key, "autoReviewUrl". A missing key and
 * a stored null both come back as a null URL, so the fragment treats them the same way.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentUnderAnalysisFragmentArgs(
  val autoReviewUrl: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key is written even when the URL is null, so fromBundle finds the key and reads back
    // null.
    result.putString("autoReviewUrl", this.autoReviewUrl)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("autoReviewUrl", this.autoReviewUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentUnderAnalysisFragmentArgs {
      // Sets the class loader before any value is read, so the Bundle unparcels its contents with
      // this class's loader.
      bundle.setClassLoader(PaymentUnderAnalysisFragmentArgs::class.java.classLoader)
      val __autoReviewUrl : String?
      if (bundle.containsKey("autoReviewUrl")) {
        __autoReviewUrl = bundle.getString("autoReviewUrl")
      } else {
        __autoReviewUrl = null
      }
      return PaymentUnderAnalysisFragmentArgs(__autoReviewUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PaymentUnderAnalysisFragmentArgs {
      val __autoReviewUrl : String?
      if (savedStateHandle.contains("autoReviewUrl")) {
        __autoReviewUrl = savedStateHandle["autoReviewUrl"]
      } else {
        __autoReviewUrl = null
      }
      return PaymentUnderAnalysisFragmentArgs(__autoReviewUrl)
    }
  }
}
