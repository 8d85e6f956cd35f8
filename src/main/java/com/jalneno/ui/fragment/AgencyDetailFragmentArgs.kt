/*
 * Holds the one required agencyId argument for the agency detail screen. It converts that argument
 * to and from a Bundle or a SavedStateHandle under the key "agencyId". The navArgs() delegate in
 * AgencyDetailFragment builds it from the fragment's arguments through fromBundle.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AgencyDetailFragmentArgs(
  val agencyId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("agencyId", this.agencyId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("agencyId", this.agencyId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AgencyDetailFragmentArgs {
      // Set before any read so that values in the Bundle resolve with this app's class loader.
      bundle.classLoader = AgencyDetailFragmentArgs::class.java.classLoader
      val __agencyId : String?
      if (bundle.containsKey("agencyId")) {
        __agencyId = bundle.getString("agencyId")
        if (__agencyId == null) {
          throw IllegalArgumentException("Argument \"agencyId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"agencyId\" is missing and does not have an android:defaultValue")
      }
      return AgencyDetailFragmentArgs(__agencyId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AgencyDetailFragmentArgs {
      val __agencyId : String?
      if (savedStateHandle.contains("agencyId")) {
        __agencyId = savedStateHandle["agencyId"]
        if (__agencyId == null) {
          throw IllegalArgumentException("Argument \"agencyId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"agencyId\" is missing and does not have an android:defaultValue")
      }
      return AgencyDetailFragmentArgs(__agencyId)
    }
  }
}
