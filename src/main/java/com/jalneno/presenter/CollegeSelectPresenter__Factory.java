/*
 * Toothpick factory that builds a CollegeSelectPresenter around a UserInteractor taken from the
 * requesting scope. Its annotation flags all report false, meaning no singleton, releasable or
 * scope marking applies to the presenter.
 */
package com.jalneno.presenter;

import com.data.interactor.UserInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class CollegeSelectPresenter__Factory implements Factory<CollegeSelectPresenter> {
  @Override
  public CollegeSelectPresenter createInstance(Scope scope) {
    UserInteractor userInteractor = getTargetScope(scope).getInstance(UserInteractor.class);
    return new CollegeSelectPresenter(userInteractor);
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
