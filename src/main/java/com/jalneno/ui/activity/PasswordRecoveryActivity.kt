/*
 * Lets the user request password recovery for an email address and shows the outcome on the same
 * screen. The send button shows a loading state and passes the typed text to the presenter. The
 * result comes back by one of two paths: onServerError shows the exception message as the field
 * error, and a SingleResponse event clears the error and reveals the success message. Both paths
 * hide the loading state.
 */
package com.jalneno.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.data.exception.ServerException
import com.data.model.tickets.server.SingleResponse
import com.jalneno.R
import com.jalneno.databinding.ActivityPasswordRecoveryBinding
import com.jalneno.extensions.visible
import com.jalneno.presenter.PasswordRecoveryPresenter
import com.jalneno.view.PasswordRecoveryView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class PasswordRecoveryActivity : BaseActivity(), PasswordRecoveryView {

    private lateinit var binding: ActivityPasswordRecoveryBinding

    override fun getLayoutResource(): Int = R.layout.activity_password_recovery

    @Inject
    lateinit var presenter: PasswordRecoveryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setContentView and setListeners, because both read
        // the lateinit binding.
        binding = ActivityPasswordRecoveryBinding.inflate(layoutInflater)
        ActivityPasswordRecoveryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setListeners()
    }

    private fun setListeners() {
        binding.floatingButton.setOnClickListener { onSendClicked() }
        binding.editRecoveryEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clears any earlier server error as soon as the user edits the address.
                binding.editRecoveryEmailContainer.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun onSendClicked() {
        // Loading stays visible until onServerError or the SingleResponse event hides it.
        showLoading()
        // The text is sent as typed, with no trimming or checks here, so an empty field sends "".
        presenter.onSendClicked(binding.editRecoveryEmail.text.toString())
    }

    /**
     * Returns an explicit intent for this screen with no extras.
     */
    fun getActivityIntent(context: Context): Intent {
        return Intent(context, PasswordRecoveryActivity::class.java)
    }

    override fun onServerError(exception: ServerException?) {
        hideLoading()
        // A null exception sets the error to null, which clears the field error while still hiding
        // loading.
        binding.editRecoveryEmailContainer.error = exception?.message
    }

    /**
     * Any delivered SingleResponse is treated as success, and no field of the response is checked.
     */
    @Subscribe
    fun onEvent(response: SingleResponse) {
        hideLoading()
        binding.editRecoveryEmailContainer.error = null
        binding.successMessage.visible()
    }
}
