/*
 * Creates StoresFragment instances for Toothpick, calling the no-argument constructor and then the
 * paired member injector with the target scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StoresFragment__Factory implements Factory<StoresFragment> {
  /**
   * Held for the factory's lifetime and reused on each createInstance call.
   */
  private MemberInjector<StoresFragment> memberInjector = new StoresFragment__MemberInjector();

  /**
   * Every annotation check returns false, so the fragment is unscoped and not cached as a
   * singleton.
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
  public boolean hasSingletonAnnotation() {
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
  public StoresFragment createInstance(Scope scope) {
    // getTargetScope returns the given scope as it is.
    Scope targetScope = getTargetScope(scope);
    StoresFragment target = new StoresFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
