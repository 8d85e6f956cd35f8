/*
 * Asks for a two-factor message for a chosen provider and, on success, opens the code screen for
 * that same provider. sendMessage stores the provider, so onSmsSuccess must come after it, or the
 * lateinit provider throws.
 */
package com.jalneno.presenter

import com.data.interactor.TwoFactorAuthInteractor
import com.data.model.tickets.server.TwoFactorValidationParams
import com.jalneno.view.SignInTwoFactorWarningView

import javax.inject.Inject

class SignInTwoFactorWarningPresenter {

    private lateinit var view: SignInTwoFactorWarningView
    private lateinit var provider: String

    @Inject
    lateinit var interactor: TwoFactorAuthInteractor

    fun takeView(view: SignInTwoFactorWarningView) {
        this.view = view
    }

    fun sendMessage(provider: String) {

        this.provider = provider

        view.showLoading()

        interactor.sendMessage(
            TwoFactorValidationParams(
                provider
            )
        )

    }

    fun onSmsSuccess() {
        view.hideLoading()
        view.showSignInTwoFactorCodeActivity(provider)
    }

}
