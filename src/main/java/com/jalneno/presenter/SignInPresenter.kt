/*
 * Handles the login screen for email sign-in and for sign-in through Facebook, passing requests to
 * the interactor and driving the view's loading, error and navigation states. Email sign-in is
 * sent only after both fields pass validation. A Facebook login stores its LoginResult so that
 * onFacebookLoginRequested can ask the view to fetch profile details with it.
 * onFacebookLoginSuccess turns Facebook data into a FacebookUser for the signup screen, while
 * onUserReceived records the signed-in user on the application and tells the view.
 */
package com.jalneno.presenter

import android.text.TextUtils
import com.data.interactor.SignInInteractor
import com.data.model.tickets.FacebookUser
import com.data.model.tickets.User
import com.data.model.tickets.server.FacebookSignInParams
import com.data.model.tickets.server.SigninParams
import com.data.model.tickets.server.UserThirdLogins
import com.facebook.login.LoginResult
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.view.LoginView
import javax.inject.Inject

class SignInPresenter @Inject constructor(private val interactor: SignInInteractor) {
    private lateinit var view: LoginView
    /**
     * Null until onFacebookLogin runs; onFacebookLoginRequested passes it on as it is.
     */
    private var loginResult: LoginResult? = null

    fun takeView(view: LoginView) {
        this.view = view
    }

    fun onEnterClicked(user: String, password: String) {
        if (isValidForm(user, password)) {
            view.hideKeyboard()
            view.showLoading()
            interactor.doEmailSignIn(SigninParams(user, password))
        }
    }

    fun onSignupClicked() {
        view.showSignupView(null)
    }

    fun onFacebookLogin(
        loginResult: LoginResult?,
        facebookId: String?,
        email: String?,
        firstName: String?,
        lastName: String?,
        token: String?
    ) {
        this.loginResult = loginResult
        view.showLoading()
        val facebookSignInParams =
            FacebookSignInParams(facebookId, email, firstName, lastName, token, "facebook")
        interactor.doFacebookSignIn(facebookSignInParams)
    }

    fun onFacebookLoginRequested() {
        view.fetchFacebookInfo(loginResult)
    }

    fun onFacebookLoginSuccess(
        facebookId: String?,
        email: String?,
        name: String?,
        lastname: String?,
        userThirdLogins: UserThirdLogins
    ) {
        // The single third-party login is wrapped in a one-element list for the FacebookUser
        // constructor.
        val userThirdLoginsList = ArrayList<UserThirdLogins>()
        userThirdLoginsList.add(userThirdLogins)
        view.hideLoading()
        val user = FacebookUser(facebookId, name, lastname, email, userThirdLoginsList)
        view.showSignupView(user)
    }

    fun onUserReceived(user: User) {
        view.hideLoading()
        CustomApplication.application.signInUser(user)
        view.onUserReceived()
    }

    private fun isValidForm(user: String, password: String): Boolean {
        // Both checks run before the comparison instead of stopping at the first failure, so each
        // field shows its own error at once. A valid user with a short password gives 1 + 0 = 1,
        // not 2, so the form is rejected.
        return FIELDS_TO_VALIDATE == (if (isValidUser(user)) 1 else 0) + if (isValidPassword(password)) 1 else 0
    }

    private fun isValidUser(user: String): Boolean {
        if (TextUtils.isEmpty(user)) {
            view.showUserError(R.string.empty_email)
            return false
        } else if (TextUtils.isEmpty(user)) {
            view.showUserError(R.string.invalid_email)
            return false
        }
        return true
    }

    private fun isValidPassword(password: String): Boolean {
        if (TextUtils.isEmpty(password)) {
            view.showPasswordError(R.string.empty_password)
            return false
        } else if (password.trim { it <= ' ' }.length < PASSWORD_LENGTH) {
            view.showPasswordError(R.string.invalid_password)
            return false
        }
        return true
    }

    companion object {
        /**
         * Number of form fields that must each pass; isValidForm compares the count of passing
         * checks against it.
         */
        const val FIELDS_TO_VALIDATE = 2
        private const val PASSWORD_LENGTH = 8
    }
}
