/*
 * Drives a two-factor code entry screen. sendCode shows loading, disables the phone button and
 * passes the code and provider to the interactor. The result comes back through onSendCodeResponse
 * or onServerError, and both hide loading and re-enable the button. takeView must be called before
 * any other method, because view is lateinit and reading it earlier throws.
 */
package com.jalneno.presenter

import com.data.exception.ServerException
import com.data.interactor.TwoFactorAuthInteractor
import com.data.model.tickets.server.TwoFactorCodeResponse
import com.data.model.tickets.server.TwoFactorValidationParams
import com.jalneno.view.SignInTwoFactorCodeView

import javax.inject.Inject

class SignInTwoFactorCodePresenter {

    private lateinit var view: SignInTwoFactorCodeView

    @Inject
    lateinit var interactor : TwoFactorAuthInteractor

    fun takeView(view: SignInTwoFactorCodeView) {
        this.view = view
    }

    fun onServerError(exception: ServerException) {

        with(view) {
            hideLoading()
            setExternalError(exception.message)
            setPhoneButtonEnabled(true)
        }

    }

    fun sendCode(code: String, provider: String) {

        with(view) {
            showLoading()
            setPhoneButtonEnabled(false)
        }

        interactor.sendCode(TwoFactorValidationParams(provider, code))
    }

    fun onSendCodeResponse(response: TwoFactorCodeResponse) {

        with(view) {
            hideLoading()
            setPhoneButtonEnabled(true)
        }

        // A null success counts as failure and shows the response message.
        if (response.success == true) {
            view.onCodeSuccess()
        } else {
            view.setExternalError(response.message)
        }

    }

    fun goBack() {
        view.onFinish()
    }
}
