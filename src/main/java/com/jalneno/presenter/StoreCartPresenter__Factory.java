/*
 * Supplies StoreCartPresenter objects to Toothpick by resolving a StoreInteractor from the target
 * scope and passing it to the constructor. All annotation flags are false, so no singleton or
 * scope handling applies.
 */
package com.jalneno.presenter;

import com.data.interactor.StoreInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class StoreCartPresenter__Factory implements Factory<StoreCartPresenter> {

  @Override
  public StoreCartPresenter createInstance(Scope scope) {
    // The target scope is the caller's own, so the StoreInteractor comes from wherever the
    // presenter is requested.
    StoreInteractor storeInteractor = getTargetScope(scope).getInstance(StoreInteractor.class);
    return new StoreCartPresenter(storeInteractor);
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
