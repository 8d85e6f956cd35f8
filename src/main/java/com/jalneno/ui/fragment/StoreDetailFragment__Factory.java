/*
 * Builds StoreDetailFragment instances for Toothpick: the no-argument constructor runs first, then
 * the paired member injector fills the fragment's fields from the target scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StoreDetailFragment__Factory implements Factory<StoreDetailFragment> {
  /**
   * Created once with the factory and shared across all createInstance calls.
   */
  private MemberInjector<StoreDetailFragment> memberInjector = new StoreDetailFragment__MemberInjector();

  /**
   * With every annotation check false, the fragment is unscoped and no singleton of it is kept.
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
  public StoreDetailFragment createInstance(Scope scope) {
    // The target scope is simply the scope passed in.
    Scope targetScope = getTargetScope(scope);
    StoreDetailFragment target = new StoreDetailFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
