/*
 * Builds a PaymentAmePresenter for Toothpick by taking a PaymentInteractor from the requesting
 * scope and passing it to the presenter's constructor.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PaymentAmePresenter__Factory implements Factory<com.jalneno.presenter.PaymentAmePresenter> {

  @Override
  public com.jalneno.presenter.PaymentAmePresenter createInstance(Scope scope) {
    // getTargetScope hands back the same scope it receives, so the interactor comes from whichever
    // scope asked for the presenter.
    Scope targetScope = getTargetScope(scope);
    com.data.interactor.PaymentInteractor paymentInteractor = targetScope.getInstance(com.data.interactor.PaymentInteractor.class);
    return new com.jalneno.presenter.PaymentAmePresenter(
        paymentInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation checks return false, so Toothpick keeps no instance of this presenter and
   * builds a new one for each injection.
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
