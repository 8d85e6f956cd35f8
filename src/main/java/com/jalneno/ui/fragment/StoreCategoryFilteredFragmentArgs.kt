package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The category screen's three required arguments, read by navArgs() through fromBundle.
 */
data class StoreCategoryFilteredFragmentArgs(
  val storeId: Int,
  val categoryId: Int,
  val categoryName: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreCategoryFilteredFragmentArgs {
      // Set before any value is read, so the bundle is read with this app's class loader.
      bundle.classLoader = StoreCategoryFilteredFragmentArgs::class.java.classLoader
      // getInt would return 0 for a missing key, so both ids are checked for presence first.
      if (!bundle.containsKey("storeId")) {
        throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
      }
      if (!bundle.containsKey("categoryId")) {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      // Both a missing name and a null name throw here.
      val __categoryName: String = bundle.getString("categoryName")
        ?: throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
      return StoreCategoryFilteredFragmentArgs(bundle.getInt("storeId"), bundle.getInt("categoryId"), __categoryName)
    }
  }
}
