/*
 * Constructs StoreCategoryFilteredFragment objects for Toothpick and injects their fields.
 * createInstance gets the target scope, calls the no-argument constructor, then runs the member
 * injector with that scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StoreCategoryFilteredFragment__Factory implements Factory<StoreCategoryFilteredFragment> {
  /**
   * One injector per factory, reused on every createInstance call.
   */
  private MemberInjector<StoreCategoryFilteredFragment> memberInjector = new StoreCategoryFilteredFragment__MemberInjector();

  /**
   * All annotation checks return false, which marks the fragment as unscoped and not held as a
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
  public StoreCategoryFilteredFragment createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so dependencies come from the caller's scope.
    Scope targetScope = getTargetScope(scope);
    StoreCategoryFilteredFragment target = new StoreCategoryFilteredFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
