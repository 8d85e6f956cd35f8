/*
 * Supplies StoreOrderDetailPresenter objects to Toothpick, passing the constructor a
 * StoreInteractor resolved from the target scope. All annotation flags answer false, marking the
 * presenter unscoped and not a singleton.
 */
package com.jalneno.presenter;

import com.data.interactor.StoreInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class StoreOrderDetailPresenter__Factory implements Factory<StoreOrderDetailPresenter> {

  @Override
  public StoreOrderDetailPresenter createInstance(Scope scope) {
    StoreInteractor storeInteractor = getTargetScope(scope).getInstance(StoreInteractor.class);
    return new StoreOrderDetailPresenter(storeInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is used directly, so the lookup happens there.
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
