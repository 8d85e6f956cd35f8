/*
 * Creates StoreCategoriesPresenter objects for Toothpick: a StoreInteractor is looked up in the
 * scope returned by getTargetScope and handed to the constructor. Every annotation flag reports
 * false.
 */
package com.jalneno.presenter;

import com.data.interactor.StoreInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class StoreCategoriesPresenter__Factory implements Factory<StoreCategoriesPresenter> {

  @Override
  public StoreCategoriesPresenter createInstance(Scope scope) {
    StoreInteractor storeInteractor = getTargetScope(scope).getInstance(StoreInteractor.class);
    return new StoreCategoriesPresenter(storeInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns its argument as is, consistent with hasScopeAnnotation answering false.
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
