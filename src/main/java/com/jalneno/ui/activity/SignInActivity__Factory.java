/*
 * Builds SignInActivity instances for toothpick: createInstance constructs the activity and then
 * hands it, with the resolved scope, to a SignInActivity__MemberInjector that fills the presenter
 * field.
 */
package com.jalneno.ui.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SignInActivity__Factory implements Factory<SignInActivity> {
  private MemberInjector<SignInActivity> memberInjector =
      (MemberInjector<SignInActivity>) new SignInActivity__MemberInjector();

  @Override
  public SignInActivity createInstance(Scope scope) {
    // getTargetScope returns the incoming scope, so injection resolves from the caller's scope.
    Scope targetScope = getTargetScope(scope);
    SignInActivity signInActivity = new SignInActivity();
    memberInjector.inject(signInActivity, targetScope);
    return signInActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation flag here is false: no scope, singleton or releasable marking applies.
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
