/*
 * Toothpick factory that fetches a FilteredBySearchInteractor from the incoming scope and passes
 * it to a new FilteredBySearchPresenter. Every annotation flag returns false, so the presenter is
 * reported as carrying no singleton, releasable or scope annotation, and a new one is built per
 * request.
 */
package com.jalneno.presenter;

import com.data.interactor.FilteredBySearchInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class FilteredBySearchPresenter__Factory implements Factory<FilteredBySearchPresenter> {
  @Override
  public FilteredBySearchPresenter createInstance(Scope scope) {
    FilteredBySearchInteractor filteredBySearchInteractor = getTargetScope(scope).getInstance(FilteredBySearchInteractor.class);
    return new FilteredBySearchPresenter(filteredBySearchInteractor);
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
