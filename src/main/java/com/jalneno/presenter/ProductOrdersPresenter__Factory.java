/*
 * Supplies ProductOrdersPresenter to Toothpick by resolving a StoreInteractor from the given scope
 * and passing it to the constructor.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProductOrdersPresenter__Factory implements Factory<com.jalneno.presenter.ProductOrdersPresenter> {

  @Override
  public com.jalneno.presenter.ProductOrdersPresenter createInstance(Scope scope) {
    // Resolution takes place in the caller's scope, because getTargetScope returns its argument as
    // is.
    Scope targetScope = getTargetScope(scope);
    com.data.interactor.StoreInteractor storeInteractor = targetScope.getInstance(com.data.interactor.StoreInteractor.class);
    return new com.jalneno.presenter.ProductOrdersPresenter(
        storeInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With no annotation reported, Toothpick holds no instance of this presenter and creates a new
   * one each time.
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
