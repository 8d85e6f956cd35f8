/*
 * Builds SplashPresenter objects for Toothpick from a SplashInteractor resolved in the target
 * scope, which is the scope passed in. All five annotation flags return false, so the presenter is
 * neither scoped, a singleton nor releasable.
 */
package com.jalneno.presenter;

import com.data.interactor.SplashInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class SplashPresenter__Factory implements Factory<SplashPresenter> {

  @Override
  public SplashPresenter createInstance(Scope scope) {
    SplashInteractor splashInteractor = getTargetScope(scope).getInstance(SplashInteractor.class);
    return new SplashPresenter(splashInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
