/*
 * Builds ShippingMethodsPresenter objects for Toothpick by resolving a StoreInteractor from the
 * scope and passing it to the constructor. Each annotation flag reports false, marking the
 * presenter as unscoped and not a singleton.
 */
package com.jalneno.presenter;

import com.data.interactor.StoreInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class ShippingMethodsPresenter__Factory implements Factory<ShippingMethodsPresenter> {

  @Override
  public ShippingMethodsPresenter createInstance(Scope scope) {
    // The lookup goes through getTargetScope, which returns its argument unchanged, so the
    // interactor comes from the caller's scope.
    StoreInteractor storeInteractor = getTargetScope(scope).getInstance(StoreInteractor.class);
    return new ShippingMethodsPresenter(storeInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
