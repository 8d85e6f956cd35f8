/*
 * Builds the NavDirections for the three navigation actions that leave the order review screen.
 * Each one pairs an action id from R with its argument Bundle. The constructor and the data
 * classes are private, so callers get directions only through the companion factory methods.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalneno.R

class OrderReviewFragmentDirections private constructor() {
  private data class ActionOrderReviewScreenToAddressScreen(
    val storeId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_orderReviewScreen_to_addressScreen

    override fun getArguments(): Bundle {
      val result = Bundle()
      // When the caller passes no storeId, the default of -1 is written to the bundle as it is.
      result.putInt("storeId", this.storeId)
      return result
    }
  }

  private data class ActionOrderReviewScreenToQuestionsScreen(
    val orderQuestions: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_orderReviewScreen_to_questionsScreen

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("orderQuestions", this.orderQuestions)
      return result
    }
  }

  companion object {
    fun actionOrderReviewScreenToAddressScreen(storeId: Int = -1): NavDirections =
        ActionOrderReviewScreenToAddressScreen(storeId)

    fun actionOrderReviewScreenToQuestionsScreen(orderQuestions: String): NavDirections =
        ActionOrderReviewScreenToQuestionsScreen(orderQuestions)

    /**
     * The payment methods action carries no arguments, so ActionOnlyNavDirections supplies only
     * the id.
     */
    fun actionOrderReviewScreenToPaymentMethodsScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderReviewScreen_to_paymentMethodsScreen)
  }
}
