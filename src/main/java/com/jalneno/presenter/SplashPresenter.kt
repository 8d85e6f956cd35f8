/*
 * Refreshes the user's token at startup. onTokenRefreshed saves the new token and asks for the
 * user, which setUser then stores on the application.
 */
package com.jalneno.presenter

import com.data.prefs
import com.data.interactor.SplashInteractor
import com.data.model.tickets.User
import com.data.model.tickets.server.SignInResponse
import com.jalneno.CustomApplication

import javax.inject.Inject

class SplashPresenter @Inject constructor(private val interactor : SplashInteractor) {

    fun refreshUserToken() {
        // Exceptions thrown by the interactor are only printed, so startup goes on.
        try {
            interactor.refreshUserToken()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onTokenRefreshed(signResult: SignInResponse.Result) {
        prefs.setUserToken(signResult.token)
        interactor.fetchUser()
    }

    fun setUser(user: User) {
         CustomApplication.application.user = user
    }

}
