/*
 * Supplies PaymentPixPresenter to Toothpick, resolving a PaymentInteractor and then a
 * StoreInteractor from the given scope and passing them to the constructor in that order.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PaymentPixPresenter__Factory implements Factory<com.jalneno.presenter.PaymentPixPresenter> {

  @Override
  public com.jalneno.presenter.PaymentPixPresenter createInstance(Scope scope) {
    // Both dependencies are fetched from the same scope that getTargetScope returns, which here is
    // the incoming scope.
    Scope targetScope = getTargetScope(scope);
    com.data.interactor.PaymentInteractor paymentInteractor = targetScope.getInstance(com.data.interactor.PaymentInteractor.class);
    com.data.interactor.StoreInteractor storeInteractor = targetScope.getInstance(com.data.interactor.StoreInteractor.class);
    return new com.jalneno.presenter.PaymentPixPresenter(
        paymentInteractor, storeInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Since all five annotation checks are false, the presenter is neither scoped nor a singleton,
   * and each injection gets a new one.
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
