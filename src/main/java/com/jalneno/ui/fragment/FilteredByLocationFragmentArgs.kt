/*
 * Carries the single required city argument for the fragment and converts it to and from a Bundle
 * or a SavedStateHandle under the key "city". Both factory methods reject a missing key and a null
 * value with IllegalArgumentException, so a built instance always holds a non-null city.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FilteredByLocationFragmentArgs(
    val city: String,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("city", this.city)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["city"] = this.city
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilteredByLocationFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(FilteredByLocationFragmentArgs::class.java.classLoader)
            val __city : String?
            if (bundle.containsKey("city")) {
                __city = bundle.getString("city")
                if (__city == null) {
                    throw IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a " +
                            "null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"city\" is missing and does not have an " +
                        "android:defaultValue")
            }
            return FilteredByLocationFragmentArgs(__city)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilteredByLocationFragmentArgs {
            val __city : String?
            if (savedStateHandle.contains("city")) {
                // The stored value is read as String?, so a null entry is caught by the check that
                // follows.
                __city = savedStateHandle["city"]
                if (__city == null) {
                    throw IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a " +
                            "null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"city\" is missing and does not have an " +
                        "android:defaultValue")
            }
            return FilteredByLocationFragmentArgs(__city)
        }
    }
}
