/*
 * Supplies PaymentTapFragment objects to Toothpick: each call to createInstance constructs a
 * fragment, injects its presenter from the target scope and returns it.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class PaymentTapFragment__Factory implements Factory<PaymentTapFragment> {
  /**
   * Shared across calls; the injector keeps no per-fragment state.
   */
  private MemberInjector<PaymentTapFragment> memberInjector =  new PaymentTapFragment__MemberInjector();

  @Override
  public PaymentTapFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PaymentTapFragment fragment = new PaymentTapFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags false, so the scope builds a new PaymentTapFragment each time one is requested.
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
