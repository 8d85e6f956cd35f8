/*
 * Holds the single required integer argument storeId for the stores screen. It round-trips that
 * value through a Bundle or a SavedStateHandle under the key storeId. The factory methods throw
 * IllegalArgumentException when the key is absent. fromSavedStateHandle also throws when the key
 * holds null.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StoresFragmentArgs(
  val storeId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("storeId", this.storeId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("storeId", this.storeId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoresFragmentArgs {
      // Assigns this class's class loader to the bundle before reading from it.
      bundle.classLoader = StoresFragmentArgs::class.java.classLoader
      val __storeId : Int
      // Checks for the key explicitly, because getInt would otherwise return 0 for a missing
      // entry.
      if (bundle.containsKey("storeId")) {
        __storeId = bundle.getInt("storeId")
      } else {
        throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
      }
      return StoresFragmentArgs(__storeId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoresFragmentArgs {
      // Typed Int? because the handle can store null under an existing key, which is rejected
      // below.
      val __storeId : Int?
      if (savedStateHandle.contains("storeId")) {
        __storeId = savedStateHandle["storeId"]
        if (__storeId == null) {
          throw IllegalArgumentException("Argument \"storeId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
      }
      return StoresFragmentArgs(__storeId)
    }
  }
}
