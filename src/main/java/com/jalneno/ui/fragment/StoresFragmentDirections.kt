/*
 * Builds the navigation directions used to leave the stores screen. Each companion factory wraps
 * its ids in a private data class, whose action id picks the nav graph action and whose Bundle
 * carries storeId and productId under fixed Int keys. Callers only see NavDirections, and the
 * private constructor means the class is never instantiated. Both store-detail actions default
 * productId to -1, while the product-detail action requires both ids.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

class StoresFragmentDirections private constructor() {
  /**
   * Because this is a data class, two directions with equal ids compare equal. Both keys are
   * always written, so the destination receives productId -1 when the caller leaves it out.
   */
  private data class ActionStoresScreenToStoreDetailScreen(
    val storeId: Int,
    val productId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_storesScreen_to_storeDetailScreen

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("storeId", this.storeId)
      result.putInt("productId", this.productId)
      return result
    }
  }

  /**
   * Carries the same arguments as the forward store-detail action but resolves a different action
   * id in the nav graph.
   */
  private data class ActionStoresScreenPopToStoreDetailScreen(
    val storeId: Int,
    val productId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_storesScreen_pop_to_storeDetailScreen

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("storeId", this.storeId)
      result.putInt("productId", this.productId)
      return result
    }
  }

  /**
   * Takes productId before storeId, the reverse of the store-detail actions, and neither id has a
   * default.
   */
  private data class ActionStoresScreenToProductDetailScreen(
    val productId: Int,
    val storeId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_storesScreen_to_productDetailScreen

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("productId", this.productId)
      result.putInt("storeId", this.storeId)
      return result
    }
  }

  companion object {
    fun actionStoresScreenToStoreDetailScreen(storeId: Int, productId: Int = -1): NavDirections =
        ActionStoresScreenToStoreDetailScreen(storeId, productId)

    fun actionStoresScreenPopToStoreDetailScreen(storeId: Int, productId: Int = -1): NavDirections
        = ActionStoresScreenPopToStoreDetailScreen(storeId, productId)

    fun actionStoresScreenToProductDetailScreen(productId: Int, storeId: Int): NavDirections =
        ActionStoresScreenToProductDetailScreen(productId, storeId)
  }
}
