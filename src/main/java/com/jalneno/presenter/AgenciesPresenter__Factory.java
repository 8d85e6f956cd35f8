/*
 * Toothpick factory that builds an AgenciesPresenter from an AgenciesInteractor looked up in the
 * requesting scope. Every annotation query returns false, so the presenter is reported as carrying
 * no singleton, releasable or scope annotation.
 */
package com.jalneno.presenter;

import com.data.interactor.AgenciesInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class AgenciesPresenter__Factory implements Factory<AgenciesPresenter> {
  @Override
  public AgenciesPresenter createInstance(Scope scope) {
    AgenciesInteractor agenciesInteractor = getTargetScope(scope).getInstance(AgenciesInteractor.class);
    return new AgenciesPresenter(agenciesInteractor);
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
