/*
 * Forwards account deletion and recovery to the user interactor, each first showing loading on the
 * view, so takeView must run before either call or the lateinit view throws.
 */
package com.jalneno.presenter

import com.data.interactor.UserInteractor
import com.jalneno.view.DeleteUserAccountView
import javax.inject.Inject

class DeleteUserAccountPresenter @Inject constructor(private val interactor: UserInteractor) {

    private lateinit var view: DeleteUserAccountView

    fun takeView(view: DeleteUserAccountView) {
        this.view = view
    }

    fun deleteUserAccount() {
        view.showLoading()
        interactor.deleteUserAccount()
    }

    fun recoverUserAccount() {
        view.showLoading()
        interactor.recoverUserAccount()
    }
}
