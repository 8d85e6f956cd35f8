/*
 * Fills the interactor field of a SignInTwoFactorCodePresenter with the TwoFactorAuthInteractor
 * bound in the given scope. The field is written directly, so it must stay visible within this
 * package.
 */
package com.jalneno.presenter;

import com.data.interactor.TwoFactorAuthInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SignInTwoFactorCodePresenter__MemberInjector implements MemberInjector<SignInTwoFactorCodePresenter> {

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SignInTwoFactorCodePresenter target, Scope scope) {
    target.interactor = (TwoFactorAuthInteractor) scope.getInstance(TwoFactorAuthInteractor.class);
  }
}
