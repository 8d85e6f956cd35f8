/*
 * Builds the NavDirections for the two actions leaving the product detail screen. One goes to the
 * category-filtered store screen with store id, category id and name; the other goes to the store
 * cart with store id. The constructor and both action classes are private, so callers get
 * directions only through the companion functions, typed as NavDirections. Each getArguments
 * builds a new Bundle, whose keys must match the destination's argument names.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

class ProductDetailFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal values compare equal.
   */
  private data class ActionProductDetailScreenToCategoryFilteredStoreScreen(
      val storeId: Int,
      val categoryId: Int,
      val categoryName: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productDetailScreen_to_categoryFilteredStoreScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("storeId", this.storeId)
        result.putInt("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        return result
      }
  }

  private data class ActionProductDetailScreenToStoreCartScreen(
    val storeId: Int
  ) : NavDirections {
    /**
     * The fragment's buy flow uses this action with its own storeId argument.
     */
    override fun getActionId(): Int = R.id.action_productDetailScreen_to_storeCartScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("storeId", this.storeId)
        return result
      }
  }

  companion object {
    fun actionProductDetailScreenToCategoryFilteredStoreScreen(
      storeId: Int,
      categoryId: Int,
      categoryName: String
    ): NavDirections =
        ActionProductDetailScreenToCategoryFilteredStoreScreen(storeId, categoryId, categoryName)

    fun actionProductDetailScreenToStoreCartScreen(storeId: Int): NavDirections =
        ActionProductDetailScreenToStoreCartScreen(storeId)
  }
}
