/*
 * Creates StoresPresenter objects for Toothpick: the StoreInteractor bound in the target scope
 * goes into the constructor. Every annotation flag reports false.
 */
package com.jalneno.presenter;

import com.data.interactor.StoreInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class StoresPresenter__Factory implements Factory<StoresPresenter> {

  @Override
  public StoresPresenter createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so this lookup searches the caller's scope.
    StoreInteractor storeInteractor = getTargetScope(scope).getInstance(StoreInteractor.class);
    return new StoresPresenter(storeInteractor);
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
