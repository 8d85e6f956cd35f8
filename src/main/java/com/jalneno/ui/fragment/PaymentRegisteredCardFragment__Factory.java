/*
 * Makes PaymentRegisteredCardFragment instances on request from a Toothpick scope, constructing
 * each with the no-argument constructor and then injecting its presenter through the member
 * injector held in a field.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class PaymentRegisteredCardFragment__Factory implements Factory<PaymentRegisteredCardFragment> {
  private MemberInjector<PaymentRegisteredCardFragment> memberInjector =  new PaymentRegisteredCardFragment__MemberInjector();

  @Override
  public PaymentRegisteredCardFragment createInstance(Scope scope) {
    // The target scope equals the incoming scope, so the presenter is looked up there.
    Scope targetScope = getTargetScope(scope);
    PaymentRegisteredCardFragment fragment = new PaymentRegisteredCardFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No scope, singleton or releasable annotation is reported, so no instance is retained.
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
