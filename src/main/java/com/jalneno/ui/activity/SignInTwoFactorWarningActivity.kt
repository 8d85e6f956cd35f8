/*
 * Asks the user to choose SMS or WhatsApp for two-factor verification. Each button asks the
 * presenter to send a message with that provider. A TwoFactorSmsResponse event either passes
 * success on to the presenter or re-enables the SMS button and shows the message in a dialog.
 * showSignInTwoFactorCodeActivity launches the code screen through a result contract, and the
 * boolean it returns is copied into this activity's own result before finishing. The constants
 * object supplies the extra keys and provider values for both activities.
 */
package com.jalneno.ui.activity

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.data.model.tickets.server.TwoFactorSmsResponse
import com.jalneno.R
import com.jalneno.contracts.SignInTwoFactorCodeActivityContract
import com.jalneno.databinding.ActivitySignInTwoFactorWarningBinding
import com.jalneno.presenter.SignInTwoFactorWarningPresenter
import com.jalneno.ui.activity.SignInTwoFactorWarningActivity.TwoFactorConstants.SMS_PROVIDER
import com.jalneno.ui.activity.SignInTwoFactorWarningActivity.TwoFactorConstants.TWO_FACTOR_CONTRACT_CALLBACK_KEY
import com.jalneno.ui.activity.SignInTwoFactorWarningActivity.TwoFactorConstants.TWO_FACTOR_PHONE_EXTRA
import com.jalneno.ui.activity.SignInTwoFactorWarningActivity.TwoFactorConstants.WHATSAPP_PROVIDER
import com.jalneno.util.DialogUtils
import com.jalneno.view.SignInTwoFactorWarningView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Activity para avisar o usuário que será feita a checagem em dois fatores com SMS ou WhatsApp
 * Retorna para o activityResult o Status obtido
 **/
class SignInTwoFactorWarningActivity : BaseActivity(), SignInTwoFactorWarningView {
    private val binding: ActivitySignInTwoFactorWarningBinding by lazy { ActivitySignInTwoFactorWarningBinding.inflate(layoutInflater) }

    override fun getLayoutResource(): Int = R.layout.activity_sign_in_two_factor_warning

    /**
     * Registering at field initialization meets the androidx rule that registration happen before
     * the activity is started. The callback copies the boolean under the callback key and sets
     * RESULT_OK only when it is true.
     */
    private var twoFactorAuthCodeContract: ActivityResultLauncher<String> =
        registerForActivityResult(SignInTwoFactorCodeActivityContract()) {
            intent.putExtra(TWO_FACTOR_CONTRACT_CALLBACK_KEY, it!!)
            val result =
                if (it) RESULT_OK else RESULT_CANCELED
            setResult(result, intent)
            finish()
        }

    @Inject
    lateinit var presenter: SignInTwoFactorWarningPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        presenter.takeView(this)

        setListeners()

        // A missing extra sets the text to null, which the TextView shows as empty.
        val twoDigitPhone = intent.getStringExtra(TWO_FACTOR_PHONE_EXTRA)
        binding.textDeviceVerificationPhone.text = twoDigitPhone
    }

    private fun setListeners() {
        binding.sendSmsButton.setOnClickListener { presenter.sendMessage(SMS_PROVIDER) }

        binding.sendWhatsappButton.setOnClickListener { presenter.sendMessage(WHATSAPP_PROVIDER) }

        binding.buttonCancel.setOnClickListener {
            // Cancel returns RESULT_CANCELED without data, unlike the contract callback, which
            // always attaches the intent.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        // Only the SMS button is toggled; the WhatsApp button stays enabled.
        binding.sendSmsButton.isEnabled = enabled
    }

    override fun onSmsSuccess() {
        presenter.onSmsSuccess()
    }

    override fun showSignInTwoFactorCodeActivity(provider: String) {
        twoFactorAuthCodeContract.launch(provider)
    }

    override fun showError(message: String?) {
        message?.let {
            DialogUtils.showMessage(this, message)
        }
    }

    override fun onFinish() {
        finish()
    }

    @Subscribe
    fun onEvent(response: TwoFactorSmsResponse) {
        // A null success value counts as failure.
        if (response.success == true) {
            presenter.onSmsSuccess()
        } else {
            setButtonEnabled(true)
            showError(response.message)
        }

    }

    /**
     * SignInTwoFactorCodeActivity reads the provider key and writes the callback key under these
     * names.
     */
    object TwoFactorConstants {
        const val TWO_FACTOR_CONTRACT_CALLBACK_KEY = "IS_AUTHORIZED_KEY"
        const val TWO_FACTOR_PROVIDER_KEY = "PROVIDER_KEY"
        const val TWO_FACTOR_PHONE_EXTRA = "PHONE"
        const val SMS_PROVIDER = "sms"
        const val WHATSAPP_PROVIDER = "whatsapp"
    }
}
