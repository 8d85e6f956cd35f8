/*
 * Builds a PaymentRegisteredCardPresenter for Toothpick from the PaymentInteractor found in the
 * requesting scope.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PaymentRegisteredCardPresenter__Factory implements Factory<com.jalneno.presenter.PaymentRegisteredCardPresenter> {

  @Override
  public com.jalneno.presenter.PaymentRegisteredCardPresenter createInstance(Scope scope) {
    // getTargetScope does not redirect the lookup anywhere else, so the interactor is taken from
    // the scope passed to createInstance.
    Scope targetScope = getTargetScope(scope);
    com.data.interactor.PaymentInteractor paymentInteractor = targetScope.getInstance(com.data.interactor.PaymentInteractor.class);
    return new com.jalneno.presenter.PaymentRegisteredCardPresenter(
        paymentInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation flag is false, meaning Toothpick keeps no reference to the presenter and a
   * new one is built for each request.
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
