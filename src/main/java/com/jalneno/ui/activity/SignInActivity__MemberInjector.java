/*
 * Sets SignInActivity's package-private presenter field to the SignInPresenter that the given
 * toothpick scope returns.
 */
package com.jalneno.ui.activity;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SignInActivity__MemberInjector implements MemberInjector<SignInActivity> {
  @Override
  public void inject(SignInActivity target, Scope scope) {
    target.presenter = (com.jalneno.presenter.SignInPresenter) scope.getInstance(com.jalneno.presenter.SignInPresenter.class);
  }
}
