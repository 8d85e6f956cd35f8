package com.data.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new AddressInteractor on every request; its constructor takes nothing from the scope.
 */
public final class AddressInteractor__Factory implements Factory<AddressInteractor> {
  /**
   * Ignores the scope; each call returns a new, unshared object.
   */
  @Override
  public AddressInteractor createInstance(Scope scope) {
    return new AddressInteractor();
  }

  /**
   * The class is unscoped, so the requesting scope is returned as is.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false: no scope, singleton or releasable binding.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
