/*
 * Creates PasswordRecoveryActivity objects for Toothpick. It calls the no-argument constructor and
 * then fills the injected fields through PasswordRecoveryActivity__MemberInjector, using the given
 * scope. All five flag methods return false, which tells Toothpick the class has no singleton,
 * scope or releasable annotation.
 */
package com.jalneno.ui.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PasswordRecoveryActivity__Factory implements Factory<PasswordRecoveryActivity> {
  /**
   * Each factory holds one injector, and that injector is reused for every activity the factory
   * creates.
   */
  private MemberInjector<PasswordRecoveryActivity> memberInjector = new PasswordRecoveryActivity__MemberInjector();

  @Override public PasswordRecoveryActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PasswordRecoveryActivity passwordRecoveryActivity = new PasswordRecoveryActivity();
    // The presenter field is filled before the activity is returned.
    memberInjector.inject(passwordRecoveryActivity, targetScope);
    return passwordRecoveryActivity;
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
