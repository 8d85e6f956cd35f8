/*
 * Fills SignInTwoFactorCodeActivity's presenter field with the SignInTwoFactorCodePresenter that
 * the scope supplies, cast to that type.
 */
package com.jalneno.ui.activity;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SignInTwoFactorCodeActivity__MemberInjector implements MemberInjector<SignInTwoFactorCodeActivity> {
  @Override
  public void inject(SignInTwoFactorCodeActivity target, Scope scope) {
    target.presenter = (com.jalneno.presenter.SignInTwoFactorCodePresenter) scope.getInstance(com.jalneno.presenter.SignInTwoFactorCodePresenter.class);
  }
}
