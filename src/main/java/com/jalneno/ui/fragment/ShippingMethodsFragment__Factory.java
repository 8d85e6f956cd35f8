/*
 * Builds ShippingMethodsFragment objects: createInstance constructs the fragment, has the stored
 * member injector set its presenter from the scope, and returns it.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class ShippingMethodsFragment__Factory implements Factory<ShippingMethodsFragment> {
  private MemberInjector<ShippingMethodsFragment> memberInjector =  new ShippingMethodsFragment__MemberInjector();

  @Override
  public ShippingMethodsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ShippingMethodsFragment fragment = new ShippingMethodsFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  /**
   * Uses the caller's scope unchanged as the scope for injection.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags false, so Toothpick builds a new fragment per request instead of reusing one.
   */
  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
