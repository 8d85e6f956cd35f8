/*
 * Builds a PaymentWalletAndPixPresenter for Toothpick, taking a PaymentInteractor from the
 * requesting scope for its one-argument constructor.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PaymentWalletAndPixPresenter__Factory implements Factory<com.jalneno.presenter.PaymentWalletAndPixPresenter> {

  @Override
  public com.jalneno.presenter.PaymentWalletAndPixPresenter createInstance(Scope scope) {
    // Resolution uses the scope returned by getTargetScope, which is the same scope that was
    // passed in.
    Scope targetScope = getTargetScope(scope);
    com.data.interactor.PaymentInteractor paymentInteractor = targetScope.getInstance(com.data.interactor.PaymentInteractor.class);
    return new com.jalneno.presenter.PaymentWalletAndPixPresenter(
        paymentInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every flag false, the presenter has no scope or singleton status, so Toothpick creates a
   * new one on each request.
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
