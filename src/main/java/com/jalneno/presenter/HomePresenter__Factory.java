/*
 * Toothpick factory that constructs a HomePresenter around a HomeInteractor resolved from the
 * requesting scope. Its annotation flags all return false, so no singleton, releasable or scope
 * marking applies to the presenter.
 */
package com.jalneno.presenter;

import com.data.interactor.HomeInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class HomePresenter__Factory implements Factory<HomePresenter> {
  @Override
  public HomePresenter createInstance(Scope scope) {
    HomeInteractor homeInteractor = getTargetScope(scope).getInstance(HomeInteractor.class);
    return new HomePresenter(homeInteractor);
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
