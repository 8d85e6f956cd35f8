/*
 * Makes SignupSuccessActivity instances for toothpick: each call constructs one and injects its
 * presenter from the target scope through the factory's member injector before returning it.
 */
package com.jalneno.ui.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SignupSuccessActivity__Factory implements Factory<SignupSuccessActivity> {
  private MemberInjector<SignupSuccessActivity> memberInjector =
      (MemberInjector<SignupSuccessActivity>) new SignupSuccessActivity__MemberInjector();

  @Override
  public SignupSuccessActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SignupSuccessActivity signupSuccessActivity = new SignupSuccessActivity();
    memberInjector.inject(signupSuccessActivity, targetScope);
    return signupSuccessActivity;
  }

  /**
   * getTargetScope passes the caller's scope straight through.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flag methods return false, so this class declares no scope, singleton or releasable
   * annotation.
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
