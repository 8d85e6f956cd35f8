/*
 * Creates PaymentWalletFragment objects for a Toothpick scope by constructing the fragment and
 * then running the stored member injector, which sets its presenter from that scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class PaymentWalletFragment__Factory implements Factory<PaymentWalletFragment> {
  private MemberInjector<PaymentWalletFragment> memberInjector =  new PaymentWalletFragment__MemberInjector();

  @Override
  public PaymentWalletFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PaymentWalletFragment fragment = new PaymentWalletFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  /**
   * Returns the argument unchanged, so createInstance injects from the same scope it was given.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Since every flag is false, repeated requests produce separate fragments.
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
