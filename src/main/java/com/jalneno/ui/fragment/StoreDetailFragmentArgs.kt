/*
 * Holds the store detail screen's arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the keys "storeId" and "productId". The storeId is required on every read
 * path, while productId falls back to -1 when its key is absent. Both conversion pairs use the
 * same keys, so a value written by toBundle reads back unchanged through fromBundle.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class StoreDetailFragmentArgs(
    val storeId: Int,
    val productId: Int = -1,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("storeId", this.storeId)
        result.putInt("productId", this.productId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("storeId", this.storeId)
        result.set("productId", this.productId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreDetailFragmentArgs {
            // The class loader is set on the Bundle before any value is read from it.
            bundle.classLoader = StoreDetailFragmentArgs::class.java.classLoader
            val __storeId : Int
            if (bundle.containsKey("storeId")) {
                __storeId = bundle.getInt("storeId")
            } else {
                // There is no default for storeId, so a Bundle without it cannot build the
                // arguments.
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
            val __productId : Int
            if (bundle.containsKey("productId")) {
                __productId = bundle.getInt("productId")
            } else {
                // Same -1 as the constructor default, so an absent productId reads the same either
                // way.
                __productId = -1
            }
            return StoreDetailFragmentArgs(__storeId, __productId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoreDetailFragmentArgs {
            // Nullable because the handle's lookup returns Int?. A key that is present but holds
            // null is rejected rather than defaulted.
            val __storeId : Int?
            if (savedStateHandle.contains("storeId")) {
                __storeId = savedStateHandle["storeId"]
                if (__storeId == null) {
                    throw IllegalArgumentException("Argument \"storeId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
            val __productId : Int?
            if (savedStateHandle.contains("productId")) {
                __productId = savedStateHandle["productId"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" of type integer does not support null values")
                }
            } else {
                // An absent productId takes -1 here too, matching fromBundle.
                __productId = -1
            }
            return StoreDetailFragmentArgs(__storeId, __productId)
        }
    }
}
