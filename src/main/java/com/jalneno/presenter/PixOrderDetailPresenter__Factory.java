/*
 * Creates a PixOrderDetailPresenter for Toothpick, handing its constructor the
 * EventOrderDetailInteractor resolved from the requesting scope.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PixOrderDetailPresenter__Factory implements Factory<com.jalneno.presenter.PixOrderDetailPresenter> {

  @Override
  public com.jalneno.presenter.PixOrderDetailPresenter createInstance(Scope scope) {
    // getTargetScope returns the incoming scope unchanged, so the interactor comes from the
    // caller's scope.
    Scope targetScope = getTargetScope(scope);
    com.data.interactor.EventOrderDetailInteractor eventOrderDetailInteractor = targetScope.getInstance(com.data.interactor.EventOrderDetailInteractor.class);
    return new com.jalneno.presenter.PixOrderDetailPresenter(
        eventOrderDetailInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five checks return false, so Toothpick caches no instance and each injection constructs a
   * new presenter.
   */
  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

}
