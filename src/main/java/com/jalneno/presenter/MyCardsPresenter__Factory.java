/*
 * Toothpick factory building a MyCardsPresenter from a ProfileInteractor looked up in the
 * requesting scope. Its annotation flags all answer false, so the presenter has no singleton,
 * releasable or scope marking.
 */
package com.jalneno.presenter;

import com.data.interactor.ProfileInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class MyCardsPresenter__Factory implements Factory<MyCardsPresenter> {
  @Override
  public MyCardsPresenter createInstance(Scope scope) {
    ProfileInteractor profileInteractor = getTargetScope(scope).getInstance(ProfileInteractor.class);
    return new MyCardsPresenter(profileInteractor);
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
