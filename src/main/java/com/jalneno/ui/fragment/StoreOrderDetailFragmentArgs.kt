/*
 * Carries the two required integer navigation arguments, storeId and orderId, for the store order
 * detail screen. It converts them both ways between a Bundle and a SavedStateHandle, using the
 * same two keys in each direction. A value written by toBundle reads back unchanged through
 * fromBundle, and the same holds for the SavedStateHandle pair. Neither argument has a default, so
 * a missing key makes the factory methods throw IllegalArgumentException.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StoreOrderDetailFragmentArgs(
  val storeId: Int,
  val orderId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("storeId", this.storeId)
    result.putInt("orderId", this.orderId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("storeId", this.storeId)
    result.set("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreOrderDetailFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = StoreOrderDetailFragmentArgs::class.java.classLoader
      val __storeId : Int
      // Uses containsKey instead of the getInt default, so an absent key throws rather than
      // quietly yielding 0.
      if (bundle.containsKey("storeId")) {
        __storeId = bundle.getInt("storeId")
      } else {
        throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
      }
      val __orderId : Int
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getInt("orderId")
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return StoreOrderDetailFragmentArgs(__storeId, __orderId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        StoreOrderDetailFragmentArgs {
      // Nullable, because a SavedStateHandle can hold null under a key that exists. A
      // present-but-null entry and an absent key therefore fail with different messages.
      val __storeId : Int?
      if (savedStateHandle.contains("storeId")) {
        __storeId = savedStateHandle["storeId"]
        if (__storeId == null) {
          throw IllegalArgumentException("Argument \"storeId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
      }
      val __orderId : Int?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      // Both values have been null-checked above, so smart casts let them pass as non-null Int.
      return StoreOrderDetailFragmentArgs(__storeId, __orderId)
    }
  }
}
