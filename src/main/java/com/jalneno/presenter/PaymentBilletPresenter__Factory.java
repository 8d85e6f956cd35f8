/*
 * Supplies PaymentBilletPresenter to Toothpick by resolving a PaymentInteractor and a
 * StoreInteractor from the given scope and passing both to the constructor.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PaymentBilletPresenter__Factory implements Factory<com.jalneno.presenter.PaymentBilletPresenter> {

  @Override
  public com.jalneno.presenter.PaymentBilletPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.data.interactor.PaymentInteractor paymentInteractor = targetScope.getInstance(com.data.interactor.PaymentInteractor.class);
    com.data.interactor.StoreInteractor storeInteractor = targetScope.getInstance(com.data.interactor.StoreInteractor.class);
    // The interactors are passed by position, payment first and store second, so this order must
    // match the presenter constructor's parameters.
    return new com.jalneno.presenter.PaymentBilletPresenter(
        paymentInteractor, storeInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation check answers false, which leaves the presenter unscoped: no copy is kept,
   * and each lookup returns a new object.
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
