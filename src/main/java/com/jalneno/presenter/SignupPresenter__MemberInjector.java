/*
 * Assigns both interactor fields of a SignupPresenter from the given scope, one lookup each.
 * SignupPresenter declares them package-private with @Inject so this class can write them
 * directly.
 */
package com.jalneno.presenter;

import com.data.interactor.SignInInteractor;
import com.data.interactor.SignUpInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SignupPresenter__MemberInjector implements MemberInjector<SignupPresenter> {

  @Override
  @SuppressWarnings("unchecked")
  public void inject(SignupPresenter target, Scope scope) {
    target.signInInteractor = (SignInInteractor) scope.getInstance(SignInInteractor.class);
    target.interactor = (SignUpInteractor) scope.getInstance(SignUpInteractor.class);
  }
}
