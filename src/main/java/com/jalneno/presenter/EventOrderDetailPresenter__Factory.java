/*
 * Toothpick factory that resolves an EventOrderDetailInteractor from the given scope and wraps it
 * in a new EventOrderDetailPresenter. The five annotation flags all return false, so Toothpick
 * treats the presenter as unscoped and never as a singleton or releasable binding.
 */
package com.jalneno.presenter;

import com.data.interactor.EventOrderDetailInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class EventOrderDetailPresenter__Factory implements Factory<EventOrderDetailPresenter> {
  @Override
  public EventOrderDetailPresenter createInstance(Scope scope) {
    EventOrderDetailInteractor eventOrderDetailInteractor = getTargetScope(scope).getInstance(EventOrderDetailInteractor.class);
    return new EventOrderDetailPresenter(eventOrderDetailInteractor);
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
