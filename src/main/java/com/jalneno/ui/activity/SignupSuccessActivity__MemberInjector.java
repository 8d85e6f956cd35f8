/*
 * Sets SignupSuccessActivity's presenter to the LoginSuccessPresenter that the scope provides.
 */
package com.jalneno.ui.activity;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SignupSuccessActivity__MemberInjector implements MemberInjector<SignupSuccessActivity> {
  @Override
  public void inject(SignupSuccessActivity target, Scope scope) {
    target.presenter = (com.jalneno.presenter.LoginSuccessPresenter) scope.getInstance(com.jalneno.presenter.LoginSuccessPresenter.class);
  }
}
