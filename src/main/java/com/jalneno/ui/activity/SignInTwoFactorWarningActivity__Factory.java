/*
 * Creates SignInTwoFactorWarningActivity objects for toothpick: a new activity is constructed per
 * call and its injectable fields are filled before it is returned, so the caller never gets it
 * without its presenter.
 */
package com.jalneno.ui.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SignInTwoFactorWarningActivity__Factory implements Factory<SignInTwoFactorWarningActivity> {
  /**
   * One injector instance is kept and reused for every createInstance call.
   */
  private MemberInjector<SignInTwoFactorWarningActivity> memberInjector =
      (MemberInjector<SignInTwoFactorWarningActivity>) new SignInTwoFactorWarningActivity__MemberInjector();

  @Override
  public SignInTwoFactorWarningActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SignInTwoFactorWarningActivity signInTwoFactorWarningActivity = new SignInTwoFactorWarningActivity();
    memberInjector.inject(signInTwoFactorWarningActivity, targetScope);
    return signInTwoFactorWarningActivity;
  }

  /**
   * No scope is looked up elsewhere; the given scope is used as it is.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * None of the annotation flags is set; each method returns false.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
}
