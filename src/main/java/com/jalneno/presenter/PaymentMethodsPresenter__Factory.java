/*
 * Builds a PaymentMethodsPresenter for Toothpick by looking up a PaymentMethodsInteractor and a
 * StoreInteractor in the requesting scope and passing them to its constructor.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PaymentMethodsPresenter__Factory implements Factory<com.jalneno.presenter.PaymentMethodsPresenter> {

  @Override
  public com.jalneno.presenter.PaymentMethodsPresenter createInstance(Scope scope) {
    // Both interactors are resolved from this one target scope, so they come from the bindings
    // that scope can see.
    Scope targetScope = getTargetScope(scope);
    com.data.interactor.PaymentMethodsInteractor paymentMethodsInteractor = targetScope.getInstance(com.data.interactor.PaymentMethodsInteractor.class);
    com.data.interactor.StoreInteractor storeInteractor = targetScope.getInstance(com.data.interactor.StoreInteractor.class);
    return new com.jalneno.presenter.PaymentMethodsPresenter(
        paymentMethodsInteractor, storeInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These flags all return false, so the presenter is tied to no scope and is not cached between
   * injections.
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
