/*
 * Supplies toothpick with SignInTwoFactorCodeActivity objects: each createInstance call builds one
 * with the no-argument constructor and injects its members from the target scope through the
 * single member injector held by this factory.
 */
package com.jalneno.ui.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SignInTwoFactorCodeActivity__Factory implements Factory<SignInTwoFactorCodeActivity> {
  private MemberInjector<SignInTwoFactorCodeActivity> memberInjector =
      (MemberInjector<SignInTwoFactorCodeActivity>) new SignInTwoFactorCodeActivity__MemberInjector();

  @Override
  public SignInTwoFactorCodeActivity createInstance(Scope scope) {
    // The target scope is just the scope passed in.
    Scope targetScope = getTargetScope(scope);
    SignInTwoFactorCodeActivity signInTwoFactorCodeActivity = new SignInTwoFactorCodeActivity();
    memberInjector.inject(signInTwoFactorCodeActivity, targetScope);
    return signInTwoFactorCodeActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five has-methods answer false, so no scope, singleton or releasable annotation is declared
   * for this class.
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
