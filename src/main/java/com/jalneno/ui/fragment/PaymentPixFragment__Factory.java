/*
 * Produces PaymentPixFragment objects for Toothpick: a new fragment is built, then the stored
 * member injector fills its presenter using the scope returned by getTargetScope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class PaymentPixFragment__Factory implements Factory<PaymentPixFragment> {
  private MemberInjector<PaymentPixFragment> memberInjector =  new PaymentPixFragment__MemberInjector();

  @Override
  public PaymentPixFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PaymentPixFragment fragment = new PaymentPixFragment();
    // Skipping this call would leave presenter unset on the returned fragment.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag returns false, meaning the fragment is neither scoped nor a singleton nor
   * releasable.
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
