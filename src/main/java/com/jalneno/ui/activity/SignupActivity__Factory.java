/*
 * Constructs SignupActivity for toothpick and runs SignupActivity__MemberInjector on the new
 * object with the resolved scope, so both its injected fields are set on return.
 */
package com.jalneno.ui.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SignupActivity__Factory implements Factory<SignupActivity> {
  private MemberInjector<SignupActivity> memberInjector =
      (MemberInjector<SignupActivity>) new SignupActivity__MemberInjector();

  @Override
  public SignupActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SignupActivity signupActivity = new SignupActivity();
    memberInjector.inject(signupActivity, targetScope);
    return signupActivity;
  }

  /**
   * The resolved scope equals the incoming one.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag reports false; no scope, singleton or releasable annotation applies.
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
