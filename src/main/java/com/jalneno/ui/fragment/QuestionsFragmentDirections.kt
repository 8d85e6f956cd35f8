/*
 * Builds the navigation action from the questions screen to the address screen. The action puts
 * storeId into its argument bundle, and callers that omit storeId send -1.
 */
package com.jalneno.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalneno.R

public class QuestionsFragmentDirections private constructor() {
  private data class ActionQuestionsScreenToAddressScreen(
    public val storeId: Int = -1
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_questionsScreen_to_addressScreen

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("storeId", this.storeId)
        return result
      }
  }

  public companion object {
    public fun actionQuestionsScreenToAddressScreen(storeId: Int = -1): NavDirections =
        ActionQuestionsScreenToAddressScreen(storeId)
  }
}
