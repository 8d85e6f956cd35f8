/*
 * Sets a PhoneVerificationActivity's presenter field to a PhoneVerificationPresenter looked up in
 * the given scope, before onCreate calls takeView on it.
 */
package com.jalneno.ui.activity;

import com.jalneno.presenter.PhoneVerificationPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneVerificationActivity__MemberInjector implements MemberInjector<PhoneVerificationActivity> {

  @Override public void inject(PhoneVerificationActivity target, Scope scope) {
    target.presenter = scope.getInstance(PhoneVerificationPresenter.class);
  }
}
