/*
 * Holds the product detail screen's two required integer arguments, product id and store id. It
 * converts them to and from a Bundle or a SavedStateHandle under the keys "productId" and
 * "storeId". The fragment reads them through navArgs, which builds this class from its argument
 * bundle. Reading throws IllegalArgumentException when a key is absent, and for the handle also
 * when the stored value is null.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductDetailFragmentArgs(
  val productId: Int,
  val storeId: Int
 ) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
   val result = Bundle()
   // These keys match the ones fromBundle reads, so a round trip gives an equal object.
   result.putInt("productId", this.productId)
   result.putInt("storeId", this.storeId)
   return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
   val result = SavedStateHandle()
   result["productId"] = this.productId
   result["storeId"] = this.storeId
   return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
     bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader
     val __productId : Int
     // The key check is needed because getInt returns 0 for a missing key, and 0 would otherwise
     // pass as an id.
     if (bundle.containsKey("productId")) {
       __productId = bundle.getInt("productId")
      } else {
         throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
     val __storeId : Int
     if (bundle.containsKey("storeId")) {
       __storeId = bundle.getInt("storeId")
      } else {
         throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
      }
     return ProductDetailFragmentArgs(__productId, __storeId)
     }

   @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductDetailFragmentArgs {
     // Declared nullable because the handle lookup yields Int?; after the null check it is passed
     // to the constructor as Int.
     val __productId : Int?
     if (savedStateHandle.contains("productId")) {
       __productId = savedStateHandle["productId"]
      // A key that is present but holds null gets its own message, separate from a missing key.
      if (__productId == null) {
         throw IllegalArgumentException("Argument \"productId\" of type integer does not support null values")
        }
      } else {
         throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
     val __storeId : Int?
     if (savedStateHandle.contains("storeId")) {
       __storeId = savedStateHandle["storeId"]
      if (__storeId == null) {
         throw IllegalArgumentException("Argument \"storeId\" of type integer does not support null values")
        }
      } else {
         throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
      }
     return ProductDetailFragmentArgs(__productId, __storeId)
     }
  }
 }
