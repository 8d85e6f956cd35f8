/*
 * Creates PhoneVerificationActivity objects for Toothpick. It calls the no-argument constructor
 * and then sets the presenter field through PhoneVerificationActivity__MemberInjector, using the
 * given scope. All five flag methods return false, which tells Toothpick the class has no
 * singleton, scope or releasable annotation.
 */
package com.jalneno.ui.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PhoneVerificationActivity__Factory implements Factory<PhoneVerificationActivity> {
  /**
   * Each factory holds one injector, and that injector is reused for every activity the factory
   * creates.
   */
  private MemberInjector<PhoneVerificationActivity> memberInjector = new PhoneVerificationActivity__MemberInjector();

  @Override public PhoneVerificationActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PhoneVerificationActivity phoneVerificationActivity = new PhoneVerificationActivity();
    // The presenter field is filled before the activity is returned.
    memberInjector.inject(phoneVerificationActivity, targetScope);
    return phoneVerificationActivity;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
