/*
 * Toothpick factory for AddressPresenter. createInstance pulls an AddressInteractor and a
 * StoreInteractor from the scope given by getTargetScope and passes both to the constructor. Every
 * annotation query answers false, reporting no singleton, releasable or scope annotation, and each
 * call builds a new presenter.
 */
package com.jalneno.presenter;

import com.data.interactor.AddressInteractor;
import com.data.interactor.StoreInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class AddressPresenter__Factory implements Factory<AddressPresenter> {
  @Override
  public AddressPresenter createInstance(Scope scope) {
    // Resolving the target scope once keeps both lookups in the same scope, which here is simply
    // the scope passed in.
    Scope targetScope = getTargetScope(scope);
    AddressInteractor addressInteractor = targetScope.getInstance(AddressInteractor.class);
    StoreInteractor storeInteractor = targetScope.getInstance(StoreInteractor.class);
    return new AddressPresenter(addressInteractor, storeInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
