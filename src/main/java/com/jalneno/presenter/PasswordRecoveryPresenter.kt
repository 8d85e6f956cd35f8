/*
 * Wraps the entered email, unchanged, in recovery params for the sign-in interactor; it keeps no
 * state or view.
 */
package com.jalneno.presenter

import com.data.interactor.SignInInteractor
import com.data.model.tickets.server.PasswordRecoveryParams
import javax.inject.Inject

class PasswordRecoveryPresenter @Inject constructor(
    private val interactor: SignInInteractor
) {
    fun onSendClicked(email: String) {
        interactor.sendRecoveryEmail(PasswordRecoveryParams(email))
    }


}
