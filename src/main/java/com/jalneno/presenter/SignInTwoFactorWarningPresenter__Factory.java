/*
 * Builds SignInTwoFactorWarningPresenter objects for Toothpick. It constructs the presenter with
 * no arguments, then lets the matching member injector assign its field from the scope returned by
 * getTargetScope. Every annotation flag answers false.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SignInTwoFactorWarningPresenter__Factory implements Factory<SignInTwoFactorWarningPresenter> {

  /**
   * Shared by all createInstance calls on this factory, since the injector keeps no per-presenter
   * state.
   */
  private MemberInjector<SignInTwoFactorWarningPresenter> memberInjector = new SignInTwoFactorWarningPresenter__MemberInjector();

  @Override
  public SignInTwoFactorWarningPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SignInTwoFactorWarningPresenter signInTwoFactorWarningPresenter = new SignInTwoFactorWarningPresenter();
    // Injection must come after construction and before the return, or callers would receive a
    // presenter whose interactor is still null.
    memberInjector.inject(signInTwoFactorWarningPresenter, targetScope);
    return signInTwoFactorWarningPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
