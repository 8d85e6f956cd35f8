/*
 * Login screen contract covering loading state, field errors passed as int values, alert messages,
 * hiding the keyboard, and hand-offs for a Facebook login result, the signup form and a received
 * user.
 */
package com.jalneno.view;

import com.data.model.tickets.FacebookUser;
import com.facebook.login.LoginResult;

public interface LoginView {

  void showLoading();

  void hideLoading();

  void fetchFacebookInfo(LoginResult loginResult);

  void showUserError(int emailError);

  void showPasswordError(int passwordError);

  void showAlertErrorMessage(String errorMessage);

  void showSignupView(FacebookUser facebookUser);

  void hideKeyboard();

  void onUserReceived();
}
