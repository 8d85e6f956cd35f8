/*
 * Builds the navigation directions that leave the store detail screen. Each companion factory
 * wraps its arguments in a private data class that implements NavDirections. That class reports
 * the action id and packs the arguments into a Bundle under fixed string keys. The keys have to
 * match the argument names declared for each destination, so that the receiving screen can read
 * them back. The private constructor leaves the companion factories as the only way to get these
 * directions.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

class StoreDetailFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with the same productId and storeId compare equal.
   */
  private data class ActionStoreDetailScreenToProductDetailScreen(
    val productId: Int,
    val storeId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_storeDetailScreen_to_productDetailScreen

    /**
     * Builds a new Bundle on every call, holding both ids as ints.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("productId", this.productId)
        result.putInt("storeId", this.storeId)
        return result
      }
  }

  private data class ActionStoreDetailScreenToStoreCartScreen(
    val storeId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_storeDetailScreen_to_storeCartScreen

    /**
     * Only storeId is passed, as an int under the "storeId" key.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("storeId", this.storeId)
        return result
      }
  }

  private data class ActionStoreDetailScreenToCategoryFilteredStoreScreen(
    val storeId: Int,
    val categoryId: Int,
    val categoryName: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_storeDetailScreen_to_categoryFilteredStoreScreen

    /**
     * categoryName is stored with putString, while the two ids are stored with putInt.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("storeId", this.storeId)
        result.putInt("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        return result
      }
  }

  companion object {
    /**
     * Returns the interface type, so callers only see the action id and arguments.
     */
    public fun actionStoreDetailScreenToProductDetailScreen(productId: Int, storeId: Int):
        NavDirections =
        ActionStoreDetailScreenToProductDetailScreen(productId, storeId)

    public fun actionStoreDetailScreenToStoreCartScreen(storeId: Int): NavDirections =
        ActionStoreDetailScreenToStoreCartScreen(storeId)

    public fun actionStoreDetailScreenToCategoryFilteredStoreScreen(
      storeId: Int,
      categoryId: Int,
      categoryName: String
    ): NavDirections =
        ActionStoreDetailScreenToCategoryFilteredStoreScreen(storeId, categoryId, categoryName)
  }
}
