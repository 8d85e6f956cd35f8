/*
 * Toothpick factory creating a PasswordRecoveryPresenter from a SignInInteractor resolved in the
 * requesting scope. All five annotation queries return false, so the presenter carries no
 * singleton, releasable or scope annotation and is rebuilt on each request.
 */
package com.jalneno.presenter;

import com.data.interactor.SignInInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class PasswordRecoveryPresenter__Factory implements Factory<PasswordRecoveryPresenter> {
  @Override
  public PasswordRecoveryPresenter createInstance(Scope scope) {
    SignInInteractor signInInteractor = getTargetScope(scope).getInstance(SignInInteractor.class);
    return new PasswordRecoveryPresenter(signInInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
