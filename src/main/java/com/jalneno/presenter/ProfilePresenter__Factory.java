/*
 * Builds a ProfilePresenter for Toothpick, resolving a ProfileInteractor and a
 * NotificationInteractor from the requesting scope and passing both to the constructor.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProfilePresenter__Factory implements Factory<com.jalneno.presenter.ProfilePresenter> {

  @Override
  public com.jalneno.presenter.ProfilePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.data.interactor.ProfileInteractor profileInteractor = targetScope.getInstance(com.data.interactor.ProfileInteractor.class);
    com.data.interactor.NotificationInteractor notificationInteractor = targetScope.getInstance(com.data.interactor.NotificationInteractor.class);
    // The arguments are positional, profile interactor first and notification interactor second,
    // matching the constructor's parameter order.
    return new com.jalneno.presenter.ProfilePresenter(
        profileInteractor, notificationInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All annotation checks return false, so the presenter has no scope or singleton status and
   * every request builds a new instance.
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
