/*
 * Toothpick factory that resolves a NotificationInteractor from the incoming scope and hands it to
 * a new MainPresenter. All annotation queries return false, so the presenter is treated as
 * unscoped, and every createInstance call builds a separate instance.
 */
package com.jalneno.presenter;

import com.data.interactor.NotificationInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class MainPresenter__Factory implements Factory<MainPresenter> {
  @Override
  public MainPresenter createInstance(Scope scope) {
    NotificationInteractor notificationInteractor = getTargetScope(scope).getInstance(NotificationInteractor.class);
    return new MainPresenter(notificationInteractor);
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
