/*
 * Gives SignInTwoFactorWarningActivity its presenter field by asking the scope for a
 * SignInTwoFactorWarningPresenter instance.
 */
package com.jalneno.ui.activity;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SignInTwoFactorWarningActivity__MemberInjector implements MemberInjector<SignInTwoFactorWarningActivity> {
  @Override
  public void inject(SignInTwoFactorWarningActivity target, Scope scope) {
    target.presenter = (com.jalneno.presenter.SignInTwoFactorWarningPresenter) scope.getInstance(com.jalneno.presenter.SignInTwoFactorWarningPresenter.class);
  }
}
