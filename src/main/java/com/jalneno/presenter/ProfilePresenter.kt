/*
 * Fills the profile screen from the signed-in user held by the application, and forwards
 * notification-token linking and wallet-balance requests to their interactors.
 */
package com.jalneno.presenter

import com.data.interactor.NotificationInteractor
import com.data.interactor.ProfileInteractor
import com.data.model.tickets.server.NotificationParams
import com.jalneno.CustomApplication
import com.jalneno.view.ProfileView
import javax.inject.Inject

class ProfilePresenter @Inject constructor(
    private val interactor: ProfileInteractor,
    private val notificationInteractor: NotificationInteractor
) {

    private lateinit var view: ProfileView

    fun takeView(view: ProfileView) {
        this.view = view
    }

    fun setUser() {
        // When no user is signed in, the view fields are left unchanged.
        CustomApplication.application.user?.let {
            view.setUserName(it.fullName)
            view.setUserEmail(it.email)
            view.setUserImage(it.facebook_photo)
        }
    }

    fun linkUserToken(params: NotificationParams) {
        notificationInteractor.linkUserToken(params)
    }

    fun fetchWalletBalance(){
        interactor.fetchWalletBalance()
    }
}
