package com.jalneno.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.jalneno.ui.activity.SignInTwoFactorWarningActivity
import com.jalneno.ui.activity.SignInTwoFactorWarningActivity.TwoFactorConstants.TWO_FACTOR_CONTRACT_CALLBACK_KEY
import com.jalneno.ui.activity.SignInTwoFactorWarningActivity.TwoFactorConstants.TWO_FACTOR_PHONE_EXTRA

/**
 * Opens the two-factor warning screen with the masked phone; the result is whether the device was
 * authorized.
 */
class SignInTwoFactorWarningActivityContract : ActivityResultContract<String, Boolean>() {
    /**
     * The phone is passed on as given, already masked.
     */
    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, SignInTwoFactorWarningActivity::class.java).putExtra(TWO_FACTOR_PHONE_EXTRA, input)

    /**
     * This is false on cancel, on a missing intent or on a missing extra. Only an OK result
     * carrying true authorizes.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK && intent?.getBooleanExtra(TWO_FACTOR_CONTRACT_CALLBACK_KEY, false) == true
}
