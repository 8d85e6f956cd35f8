/*
 * Toothpick factory that looks up an EventDetailInteractor in the incoming scope and constructs an
 * EventDetailPresenter with it. All annotation flags are false, so the presenter is reported as
 * unscoped and not a singleton, and each call yields a new instance.
 */
package com.jalneno.presenter;

import com.data.interactor.EventDetailInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class EventDetailPresenter__Factory implements Factory<EventDetailPresenter> {
  @Override
  public EventDetailPresenter createInstance(Scope scope) {
    EventDetailInteractor eventDetailInteractor = getTargetScope(scope).getInstance(EventDetailInteractor.class);
    return new EventDetailPresenter(eventDetailInteractor);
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
