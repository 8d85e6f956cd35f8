/*
 * Produces StoreCategoriesFragment objects for Toothpick, constructing each one directly and then
 * handing it to the member injector so its presenter is resolved from the scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StoreCategoriesFragment__Factory implements Factory<StoreCategoriesFragment> {
  /**
   * A single injector instance is reused for all fragments this factory creates.
   */
  private MemberInjector<StoreCategoriesFragment> memberInjector = new StoreCategoriesFragment__MemberInjector();

  /**
   * None of the five annotation checks returns true, so the fragment is neither scoped nor cached
   * as a singleton.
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
  public StoreCategoriesFragment createInstance(Scope scope) {
    // The target scope is the caller's scope unchanged.
    Scope targetScope = getTargetScope(scope);
    StoreCategoriesFragment target = new StoreCategoriesFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
