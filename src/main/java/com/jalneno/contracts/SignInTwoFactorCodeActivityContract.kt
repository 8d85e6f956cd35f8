package com.jalneno.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.jalneno.ui.activity.SignInTwoFactorCodeActivity
import com.jalneno.ui.activity.SignInTwoFactorWarningActivity.TwoFactorConstants.TWO_FACTOR_CONTRACT_CALLBACK_KEY
import com.jalneno.ui.activity.SignInTwoFactorWarningActivity.TwoFactorConstants.TWO_FACTOR_PROVIDER_KEY

/**
 * Opens the two-factor code screen for a provider (sms or whatsapp); the result is whether the
 * code was accepted.
 */
class SignInTwoFactorCodeActivityContract : ActivityResultContract<String, Boolean?>() {
    /**
     * The provider string is passed on unchanged under TWO_FACTOR_PROVIDER_KEY.
     */
    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, SignInTwoFactorCodeActivity::class.java).putExtra(TWO_FACTOR_PROVIDER_KEY, input)

    /**
     * This is true only on RESULT_OK with the callback extra set to true. A cancel or a missing
     * intent gives false, never null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean? =
        resultCode == Activity.RESULT_OK && intent?.getBooleanExtra(TWO_FACTOR_CONTRACT_CALLBACK_KEY, false) == true
}
