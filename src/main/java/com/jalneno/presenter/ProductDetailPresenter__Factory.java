/*
 * Builds a ProductDetailPresenter for Toothpick from the StoreInteractor resolved in the
 * requesting scope.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProductDetailPresenter__Factory implements Factory<com.jalneno.presenter.ProductDetailPresenter> {

  @Override
  public com.jalneno.presenter.ProductDetailPresenter createInstance(Scope scope) {
    // The scope used for lookup is the one passed in, since getTargetScope performs no
    // redirection.
    Scope targetScope = getTargetScope(scope);
    com.data.interactor.StoreInteractor storeInteractor = targetScope.getInstance(com.data.interactor.StoreInteractor.class);
    return new com.jalneno.presenter.ProductDetailPresenter(
        storeInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation flag is false, so the presenter is not bound to any scope and a new one is
   * made on each request.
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
