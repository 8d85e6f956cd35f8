/*
 * Creates PaymentFreePresenter objects on request from a Toothpick scope, supplying the single
 * PaymentInteractor its constructor takes.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PaymentFreePresenter__Factory implements Factory<com.jalneno.presenter.PaymentFreePresenter> {

  @Override
  public com.jalneno.presenter.PaymentFreePresenter createInstance(Scope scope) {
    // The lookup scope comes from getTargetScope, which is the caller's own scope, so the
    // PaymentInteractor bound there is the one injected.
    Scope targetScope = getTargetScope(scope);
    com.data.interactor.PaymentInteractor paymentInteractor = targetScope.getInstance(com.data.interactor.PaymentInteractor.class);
    return new com.jalneno.presenter.PaymentFreePresenter(
        paymentInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With no releasable, singleton or scope annotation reported, Toothpick does not hold on to the
   * presenter, and every request builds a new one.
   */
  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

}
