/*
 * Runs a two-minute code-entry screen. onCreate attaches the view to the presenter, wires
 * listeners and starts a countdown that redraws the label every second. When the countdown
 * expires, it asks the presenter to go back. The code is sent with the provider extra, either by
 * the button or automatically at six characters. The presenter answers through the error setters
 * or onCodeSuccess, and the boolean result is written into the launch intent before finishing.
 */
package com.jalneno.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.data.exception.ServerException
import com.data.model.tickets.server.TwoFactorCodeResponse
import com.jalneno.R
import com.jalneno.databinding.ActivitySignInTwoFactorCodeBinding
import com.jalneno.presenter.SignInTwoFactorCodePresenter
import com.jalneno.ui.activity.SignInTwoFactorWarningActivity.TwoFactorConstants.TWO_FACTOR_CONTRACT_CALLBACK_KEY
import com.jalneno.ui.activity.SignInTwoFactorWarningActivity.TwoFactorConstants.TWO_FACTOR_PROVIDER_KEY
import com.jalneno.view.SignInTwoFactorCodeView
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Activity para digitar e validar o código SMS para Two Factor Authentication
 * Recebe o tipo de "provider" (SMS ou WhatsApp) que foi chamado pelo botão clicado
 * e repassa na chamada
 * Retorna para o activityResult o Status obtido
 **/
class SignInTwoFactorCodeActivity : BaseActivity(), SignInTwoFactorCodeView {
    /**
     * The binding is lazy, so inflation happens on first access, which is setContentView in
     * onCreate.
     */
    private val binding: ActivitySignInTwoFactorCodeBinding by lazy { ActivitySignInTwoFactorCodeBinding.inflate(layoutInflater) }

    override fun getLayoutResource(): Int = R.layout.activity_sign_in_two_factor_code

    @Inject
    lateinit var presenter: SignInTwoFactorCodePresenter

    /**
     * Runs for 120000 ms with 1000 ms ticks. onFinish reads presenter, so presenter must be
     * injected before the timer can expire. The field is nullable so onDestroy can cancel it and
     * drop it.
     */
    private var countDownTimer: CountDownTimer? = object : CountDownTimer(120000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            mTimeLeftInMillis = millisUntilFinished
            updateCountDown()
        }

        override fun onFinish() {
            mTimerRunning = false
            presenter.goBack()
        }
    }
    val timerStartTimeInMillis: Long = 120000

    var mTimeLeftInMillis: Long = 0
    var mTimerRunning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        presenter.takeView(this)

        setListeners()
        initCountDown()
    }

    private fun initCountDown() {
        countDownTimer?.start()

        mTimerRunning = true
    }

    private fun updateCountDown() {
        // Integer division truncates. For example, 95400 ms becomes 95 s, which gives minutes 1
        // and seconds 35, shown as "01:35". Anything under 1000 ms shows "00:00".
        val minutes = (mTimeLeftInMillis / 1000).toInt() / 60
        val seconds = (mTimeLeftInMillis / 1000).toInt() % 60
        val timeLeftFormatted: String = String.format(Locale.getDefault(), "%02d:%02d", minutes,
            seconds)

        binding.textCountdown.text = timeLeftFormatted
    }

    private fun setListeners() {
        binding.floatingButton.setOnClickListener { onCodeVerificationButtonClicked() }
        // Cancel returns a false result through the same path as a success.
        binding.buttonCancel.setOnClickListener { setActivityResult(false) }

        binding.editPhoneCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Auto-submits only when the length is exactly 6, which includes pasting six
                // characters at once. The button path submits any length.
                if (s.length == 6) {
                    onCodeVerificationButtonClicked()
                }
                binding.editPhoneCodeContainer.error = null
                binding.editPhoneCode.requestFocus()
            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    /**
     * The flag goes into this activity's own launch intent, and that intent is returned as the
     * result data. The activity then finishes through onFinish.
     */
    private fun setActivityResult(isAuthorized: Boolean) {
        intent.putExtra(TWO_FACTOR_CONTRACT_CALLBACK_KEY, isAuthorized)
        val result =
            if (isAuthorized) RESULT_OK else RESULT_CANCELED
        setResult(result, intent)

        onFinish()
    }

    override fun setPhoneButtonEnabled(enabled: Boolean) {
        binding.floatingButton.isEnabled = enabled
    }

    private fun onCodeVerificationButtonClicked() {
        // If the provider extra is missing, nothing is sent, but focus is still cleared.
        val provider = intent.getStringExtra(TWO_FACTOR_PROVIDER_KEY)
        provider?.let {
            presenter.sendCode(binding.editPhoneCode.text.toString(), provider)
        }
        binding.editPhoneCode.clearFocus()
    }

    override fun setExternalError(message: String?) {
        binding.editPhoneCodeContainer.error = message
    }

    override fun setInternalError(error: Int) {
        binding.editPhoneCodeContainer.error = getString(error)
    }

    override fun onFinish() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from calling presenter.goBack after destruction. Setting the
        // field to null makes later safe calls do nothing.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onCodeSuccess() {
        setActivityResult(true)
    }

    override fun onServerError(exception: ServerException?) {
        // A null exception is ignored, so the presenter receives only non-null errors.
        exception?.let {
            presenter.onServerError(it)
        }
    }

    @Subscribe
    fun onEvent(response: TwoFactorCodeResponse) {
        // The response is not read here. The presenter decides between onCodeSuccess and an error
        // setter.
        presenter.onSendCodeResponse(response)
    }

}
