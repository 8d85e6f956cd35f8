/*
 * Supplies StoreOrderDetailFragment objects to Toothpick by constructing each one directly and
 * then running the member injector so its presenter is set from the scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StoreOrderDetailFragment__Factory implements Factory<StoreOrderDetailFragment> {
  /**
   * The same injector instance serves every fragment this factory builds.
   */
  private MemberInjector<StoreOrderDetailFragment> memberInjector = new StoreOrderDetailFragment__MemberInjector();

  /**
   * All annotation checks report false, so Toothpick binds the fragment without a scope and does
   * not reuse one instance.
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
  public StoreOrderDetailFragment createInstance(Scope scope) {
    // Injection runs in the caller's own scope, which getTargetScope returns unchanged.
    Scope targetScope = getTargetScope(scope);
    StoreOrderDetailFragment target = new StoreOrderDetailFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
