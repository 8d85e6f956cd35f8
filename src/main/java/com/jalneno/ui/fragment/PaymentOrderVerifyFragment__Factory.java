/*
 * Creates PaymentOrderVerifyFragment instances: createInstance resolves the target scope,
 * constructs the fragment with its no-argument constructor and lets the member injector set its
 * presenter from that scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class PaymentOrderVerifyFragment__Factory implements Factory<PaymentOrderVerifyFragment> {
  private MemberInjector<PaymentOrderVerifyFragment> memberInjector =  new PaymentOrderVerifyFragment__MemberInjector();

  @Override
  public PaymentOrderVerifyFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PaymentOrderVerifyFragment fragment = new PaymentOrderVerifyFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The scope passed in is used as is, so dependencies come from whichever scope made the
    // request.
    return scope;
  }

  /**
   * These flags are all false, so Toothpick keeps no cached fragment.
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
