/*
 * Sets a PhoneCodeVerificationActivity's presenter field to a PhoneVerificationCodePresenter
 * looked up in the given scope. onCreate uses this field straight away.
 */
package com.jalneno.ui.activity;

import com.jalneno.presenter.PhoneVerificationCodePresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneCodeVerificationActivity__MemberInjector implements MemberInjector<PhoneCodeVerificationActivity> {

  @Override public void inject(PhoneCodeVerificationActivity target, Scope scope) {
    target.presenter = scope.getInstance(PhoneVerificationCodePresenter.class);
  }
}
