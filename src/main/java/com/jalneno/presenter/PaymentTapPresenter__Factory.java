/*
 * Creates PaymentTapPresenter instances for Toothpick, passing in the PaymentInteractor resolved
 * from the caller's scope.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PaymentTapPresenter__Factory implements Factory<com.jalneno.presenter.PaymentTapPresenter> {

  @Override
  public com.jalneno.presenter.PaymentTapPresenter createInstance(Scope scope) {
    // The target scope is the incoming scope unchanged, so the interactor binding visible from
    // that scope is the one used.
    Scope targetScope = getTargetScope(scope);
    com.data.interactor.PaymentInteractor paymentInteractor = targetScope.getInstance(com.data.interactor.PaymentInteractor.class);
    return new com.jalneno.presenter.PaymentTapPresenter(
        paymentInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All annotation checks report false, so the presenter is not cached and every injection
   * produces a new object.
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
