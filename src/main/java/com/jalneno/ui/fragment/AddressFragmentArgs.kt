/*
 * Holds the optional integer storeId argument for the address screen and converts it to and from a
 * Bundle or a SavedStateHandle. A missing key falls back to -1, the same value the constructor
 * defaults to.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddressFragmentArgs(val storeId: Int = -1) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any values are read
            // from it.
            bundle.setClassLoader(AddressFragmentArgs::class.java.classLoader)
            return AddressFragmentArgs(
                if (bundle.containsKey("storeId")) bundle.getInt("storeId") else -1
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressFragmentArgs {
            val storeId: Int?
            if (savedStateHandle.contains("storeId")) {
                storeId = savedStateHandle["storeId"]
                if (storeId == null) {
                    throw IllegalArgumentException("Argument \"storeId\" of type integer does not support null values")
                }
            } else {
                storeId = -1
            }
            return AddressFragmentArgs(storeId)
        }
    }

    fun toBundle() = Bundle().apply {
        putInt("storeId", this@AddressFragmentArgs.storeId)
    }

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("storeId", this@AddressFragmentArgs.storeId)
    }
}
