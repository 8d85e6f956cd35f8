/*
 * Builds StoreDetailPresenter objects for Toothpick by taking a StoreInteractor from the target
 * scope and passing it to the constructor. The five annotation flags all return false.
 */
package com.jalneno.presenter;

import com.data.interactor.StoreInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class StoreDetailPresenter__Factory implements Factory<StoreDetailPresenter> {

  @Override
  public StoreDetailPresenter createInstance(Scope scope) {
    StoreInteractor storeInteractor = getTargetScope(scope).getInstance(StoreInteractor.class);
    // Each call constructs a new presenter; the factory itself keeps no instance.
    return new StoreDetailPresenter(storeInteractor);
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
