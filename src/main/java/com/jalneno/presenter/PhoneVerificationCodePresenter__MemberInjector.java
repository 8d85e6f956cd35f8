/*
 * Sets PhoneVerificationCodePresenter's interactor field to the PhoneVerificationInteractor
 * resolved from the given scope, writing the package-private field directly.
 */
package com.jalneno.presenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneVerificationCodePresenter__MemberInjector implements MemberInjector<com.jalneno.presenter.PhoneVerificationCodePresenter> {

  @Override
  @SuppressWarnings("StatementWithEmptyBody")
  public void inject(com.jalneno.presenter.PhoneVerificationCodePresenter target, Scope scope) {
    target.interactor = scope.getInstance(com.data.interactor.PhoneVerificationInteractor.class);
  }

}
