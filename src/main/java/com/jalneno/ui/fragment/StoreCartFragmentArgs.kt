/*
 * Holds the one required navigation argument, storeId, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "storeId".
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StoreCartFragmentArgs(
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
        fun fromBundle(bundle: Bundle): StoreCartFragmentArgs {
            // The class loader is set before reading, so the bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = StoreCartFragmentArgs::class.java.classLoader
            val __storeId : Int
            // Presence is checked first because getInt returns 0 for a missing key, and that 0
            // would pass as an id.
            if (bundle.containsKey("storeId")) {
                __storeId = bundle.getInt("storeId")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"storeId\" is missing and does not " +
                        "have an android:defaultValue"
                )
            }
            return StoreCartFragmentArgs(__storeId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoreCartFragmentArgs {
            val __storeId : Int?
            if (savedStateHandle.contains("storeId")) {
                __storeId = savedStateHandle["storeId"]
                // A SavedStateHandle can hold the key with a null value, so both a missing key and
                // a null value are rejected; a stored 7 gives StoreCartFragmentArgs(7).
                if (__storeId == null) {
                    throw IllegalArgumentException(
                        "Argument \"storeId\" of type integer does not support " +
                            "null values"
                        )
                    }
                } else {
                throw IllegalArgumentException(
                    "Required argument \"storeId\" is missing and does not " +
                        "have an android:defaultValue"
                )
            }
            // Every null path has thrown by this point, so __storeId is smart-cast to a non-null
            // Int.
            return StoreCartFragmentArgs(__storeId)
        }
    }
}
