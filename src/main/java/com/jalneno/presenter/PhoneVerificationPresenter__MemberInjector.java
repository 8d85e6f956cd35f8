/*
 * Sets PhoneVerificationPresenter's interactor field by resolving PhoneVerificationInteractor from
 * the supplied scope and assigning the package-private field directly.
 */
package com.jalneno.presenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneVerificationPresenter__MemberInjector implements MemberInjector<com.jalneno.presenter.PhoneVerificationPresenter> {

  @Override
  @SuppressWarnings("StatementWithEmptyBody")
  public void inject(com.jalneno.presenter.PhoneVerificationPresenter target, Scope scope) {
    target.interactor = scope.getInstance(com.data.interactor.PhoneVerificationInteractor.class);
  }

}
