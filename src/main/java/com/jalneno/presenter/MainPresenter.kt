/*
 * Sends the push notification token to the server at most once per presenter instance. It saves
 * the token in prefs and registers it, and also links it to the user when one is signed in.
 */
package com.jalneno.presenter

import com.data.interactor.NotificationInteractor
import com.data.model.tickets.server.NotificationParams
import com.data.prefs
import com.jalneno.CustomApplication
import javax.inject.Inject

class MainPresenter @Inject constructor(private val notificationInteractor: NotificationInteractor) {

    private var sentRegisterIdToServer = false

    fun sendNotificationToken(token: String?) {
        // After one non-null token has been handled, every later call returns at once, even with a
        // different token.
        if (sentRegisterIdToServer)
            return

        // A null token does nothing and leaves the flag false, so a later call can still send a
        // token.
        token?.run {

            prefs.setNotificationToken(this)
            // The flag is set before the requests go out, so a failed request is not retried by
            // this presenter.
            sentRegisterIdToServer = true
            notificationInteractor.registerToken(NotificationParams(this))

            if (CustomApplication.application.user != null) {
                notificationInteractor.linkUserToken(NotificationParams(this))
            }
        }
    }
}
