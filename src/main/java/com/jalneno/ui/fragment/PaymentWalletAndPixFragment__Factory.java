/*
 * Builds PaymentWalletAndPixFragment instances: the fragment is constructed first, then its
 * presenter is injected from the scope chosen by getTargetScope, which here is simply the caller's
 * scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class PaymentWalletAndPixFragment__Factory implements Factory<PaymentWalletAndPixFragment> {
  private MemberInjector<PaymentWalletAndPixFragment> memberInjector =  new PaymentWalletAndPixFragment__MemberInjector();

  @Override
  public PaymentWalletAndPixFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PaymentWalletAndPixFragment fragment = new PaymentWalletAndPixFragment();
    // Runs before returning, so callers get the fragment with presenter already assigned.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These false flags mark the binding as unscoped, so no instance is cached.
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
