/*
 * Sets a PasswordRecoveryActivity's presenter field to a PasswordRecoveryPresenter looked up in
 * the given scope, so the field is filled before the activity uses it.
 */
package com.jalneno.ui.activity;

import com.jalneno.presenter.PasswordRecoveryPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PasswordRecoveryActivity__MemberInjector implements MemberInjector<PasswordRecoveryActivity> {

  @Override public void inject(PasswordRecoveryActivity target, Scope scope) {
    target.presenter = scope.getInstance(PasswordRecoveryPresenter.class);
  }
}
