/*
 * Callbacks that drive the screen after login, covering errors, loading state, closing and the
 * phone verification prompts.
 */
package com.jalneno.view;

public interface LoginSuccessView {
  void showErrorDialog(String error);

  void showLoading();

  void hideLoading();

  void closeView();

  void showPhoneVerify();

  void showPhoneVerificationError();
}
