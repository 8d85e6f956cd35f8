/*
 * Produces SplashActivity objects for toothpick by constructing one and letting
 * SplashActivity__MemberInjector fill its fields from the resolved scope.
 */
package com.jalneno.ui.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SplashActivity__Factory implements Factory<SplashActivity> {
  private MemberInjector<SplashActivity> memberInjector =
      (MemberInjector<SplashActivity>) new SplashActivity__MemberInjector();

  @Override
  public SplashActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SplashActivity splashActivity = new SplashActivity();
    memberInjector.inject(splashActivity, targetScope);
    return splashActivity;
  }

  /**
   * The scope is returned unchanged.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each annotation flag returns false: there is no scope, singleton or releasable marking.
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
