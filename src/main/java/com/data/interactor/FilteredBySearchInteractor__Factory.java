package com.data.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new FilteredBySearchInteractor on every request; its constructor takes nothing from the scope.
 */
public final class FilteredBySearchInteractor__Factory implements Factory<FilteredBySearchInteractor> {
  /**
   * Each request yields its own instance; the scope is not touched.
   */
  @Override
  public FilteredBySearchInteractor createInstance(Scope scope) {
    return new FilteredBySearchInteractor();
  }

  /**
   * Hands back the given scope because no scope is declared.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * There is no provides-singleton or provides-releasable behaviour either.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
