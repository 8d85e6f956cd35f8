/*
 * Toothpick factory that resolves an AgenciesInteractor from the given scope and hands it to a new
 * AgencyDetailPresenter. All five annotation flags return false, so the presenter is treated as
 * unscoped, and createInstance builds a fresh instance on every call.
 */
package com.jalneno.presenter;

import com.data.interactor.AgenciesInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class AgencyDetailPresenter__Factory implements Factory<AgencyDetailPresenter> {
  @Override
  public AgencyDetailPresenter createInstance(Scope scope) {
    AgenciesInteractor agenciesInteractor = getTargetScope(scope).getInstance(AgenciesInteractor.class);
    return new AgencyDetailPresenter(agenciesInteractor);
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
