package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

/**
 * Typed actions out of the category screen: to a product's detail, or to another category on a new
 * instance of this same screen.
 */
class StoreCategoryFilteredFragmentDirections private constructor() {
  private data class ActionCategoryFilteredStoreScreenToProductDetailScreen(
    val productId: Int,
    val storeId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_categoryFilteredStoreScreen_to_productDetailScreen

    override fun getArguments(): Bundle {
      val result = Bundle()
      // These keys must match the argument names the destination declares.
      result.putInt("productId", this.productId)
      result.putInt("storeId", this.storeId)
      return result
    }
  }

  private data class ActionCategoryFilteredStoreScreenToCategoryFilteredStoreScreen(
    val storeId: Int,
    val categoryId: Int,
    val categoryName: String
  ) : NavDirections {
    /**
     * Carries all three arguments that StoreCategoryFilteredFragmentArgs.fromBundle requires.
     */
    override fun getActionId(): Int = R.id.action_categoryFilteredStoreScreen_to_categoryFilteredStoreScreen

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("storeId", this.storeId)
      result.putInt("categoryId", this.categoryId)
      result.putString("categoryName", this.categoryName)
      return result
    }
  }

  companion object {
    fun actionCategoryFilteredStoreScreenToProductDetailScreen(productId: Int, storeId: Int): NavDirections =
        ActionCategoryFilteredStoreScreenToProductDetailScreen(productId, storeId)

    fun actionCategoryFilteredStoreScreenToCategoryFilteredStoreScreen(
      storeId: Int,
      categoryId: Int,
      categoryName: String
    ): NavDirections =
        ActionCategoryFilteredStoreScreenToCategoryFilteredStoreScreen(storeId, categoryId, categoryName)
  }
}
