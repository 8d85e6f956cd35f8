/*
 * Produces a PaymentNewCardPresenter for Toothpick, fetching a PaymentInteractor and a
 * StoreInteractor from the scope it is given and handing both to the constructor.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PaymentNewCardPresenter__Factory implements Factory<com.jalneno.presenter.PaymentNewCardPresenter> {

  @Override
  public com.jalneno.presenter.PaymentNewCardPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.data.interactor.PaymentInteractor paymentInteractor = targetScope.getInstance(com.data.interactor.PaymentInteractor.class);
    com.data.interactor.StoreInteractor storeInteractor = targetScope.getInstance(com.data.interactor.StoreInteractor.class);
    // The constructor takes the payment interactor first and the store interactor second, and the
    // arguments follow that order.
    return new com.jalneno.presenter.PaymentNewCardPresenter(
        paymentInteractor, storeInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No annotation flag is set, so Toothpick treats the presenter as unscoped and creates a new
   * instance whenever one is requested.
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
