/*
 * Holds the one navigation argument, showKeyboard, which defaults to false, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "showKeyboard". When the key is missing, both
 * readers return false. A SavedStateHandle that holds the key with a null value throws instead.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FilteredBySearchFragmentArgs(
    val showKeyboard: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showKeyboard", this.showKeyboard)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("showKeyboard", this.showKeyboard)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilteredBySearchFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = FilteredBySearchFragmentArgs::class.java.classLoader
            val __showKeyboard : Boolean
            if (bundle.containsKey("showKeyboard")) {
                __showKeyboard = bundle.getBoolean("showKeyboard")
            } else {
                // A missing key falls back to the same false default as the constructor.
                __showKeyboard = false
            }
            return FilteredBySearchFragmentArgs(__showKeyboard)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilteredBySearchFragmentArgs {
            val __showKeyboard : Boolean?
            if (savedStateHandle.contains("showKeyboard")) {
                __showKeyboard = savedStateHandle["showKeyboard"]
                // The key can be present with a null value, which a non-null Boolean cannot take,
                // so the reader throws IllegalArgumentException instead of guessing.
                if (__showKeyboard == null) {
                    throw IllegalArgumentException("Argument \"showKeyboard\" of type boolean does not support null values")
                }
            } else {
                __showKeyboard = false
            }
            return FilteredBySearchFragmentArgs(__showKeyboard)
        }
    }
}
