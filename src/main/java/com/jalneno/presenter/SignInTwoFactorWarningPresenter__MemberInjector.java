/*
 * Assigns the TwoFactorAuthInteractor from the given scope to the warning presenter's interactor
 * field. It writes the field directly rather than going through a constructor or setter.
 */
package com.jalneno.presenter;

import com.data.interactor.TwoFactorAuthInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SignInTwoFactorWarningPresenter__MemberInjector implements MemberInjector<SignInTwoFactorWarningPresenter> {

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SignInTwoFactorWarningPresenter target, Scope scope) {
    target.interactor = (TwoFactorAuthInteractor) scope.getInstance(TwoFactorAuthInteractor.class);
  }
}
