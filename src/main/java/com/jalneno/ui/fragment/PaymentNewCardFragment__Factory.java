/*
 * Builds PaymentNewCardFragment objects for a Toothpick scope: createInstance calls the
 * no-argument constructor, then hands the new fragment to the paired member injector, which fills
 * its presenter field from the same scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class PaymentNewCardFragment__Factory implements Factory<com.jalneno.ui.fragment.PaymentNewCardFragment> {
  private MemberInjector<com.jalneno.ui.fragment.PaymentNewCardFragment> memberInjector =  new com.jalneno.ui.fragment.PaymentNewCardFragment__MemberInjector();

  @Override
  public com.jalneno.ui.fragment.PaymentNewCardFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.jalneno.ui.fragment.PaymentNewCardFragment fragment = new com.jalneno.ui.fragment.PaymentNewCardFragment();
    // Injection follows construction, so the fragment's constructor runs before presenter is set.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, Toothpick does not cache the fragment; each request yields a new one.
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
