/*
 * Creates MainActivity objects for Toothpick. It calls the no-argument constructor and then fills
 * the injected fields through MainActivity__MemberInjector, using the given scope. All five flag
 * methods return false, which tells Toothpick the class has no singleton, scope or releasable
 * annotation.
 */
package com.jalneno.ui.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainActivity__Factory implements Factory<MainActivity> {
  private MemberInjector<MainActivity> memberInjector = new MainActivity__MemberInjector();

  @Override public MainActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainActivity mainActivity = new MainActivity();
    // Field injection runs straight after construction, so the presenter field is already set when
    // the object is returned.
    memberInjector.inject(mainActivity, targetScope);
    return mainActivity;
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
