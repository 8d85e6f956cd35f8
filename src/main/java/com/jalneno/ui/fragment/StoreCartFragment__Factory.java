/*
 * Creates StoreCartFragment instances for Toothpick by calling the no-argument constructor and
 * then running the paired member injector against the target scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StoreCartFragment__Factory implements Factory<StoreCartFragment> {
  /**
   * Built once per factory and shared by every createInstance call.
   */
  private MemberInjector<StoreCartFragment> memberInjector = new StoreCartFragment__MemberInjector();

  /**
   * Every annotation check here returns false, so Toothpick treats the class as unscoped and keeps
   * no singleton of it.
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
  public StoreCartFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StoreCartFragment target = new StoreCartFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
