/*
 * Creates SignInPresenter objects for Toothpick: the SignInInteractor is fetched from the scope
 * and given to the constructor. Every annotation flag answers false.
 */
package com.jalneno.presenter;

import com.data.interactor.SignInInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class SignInPresenter__Factory implements Factory<SignInPresenter> {

  @Override
  public SignInPresenter createInstance(Scope scope) {
    SignInInteractor signInInteractor = getTargetScope(scope).getInstance(SignInInteractor.class);
    return new SignInPresenter(signInInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the caller's scope unchanged, which matches hasScopeAnnotation reporting false.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
