/*
 * Toothpick factory building an EventsPresenter from an EventsInteractor looked up in the
 * requesting scope. All annotation queries answer false, so the presenter has no singleton,
 * releasable or scope marking.
 */
package com.jalneno.presenter;

import com.data.interactor.EventsInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class EventsPresenter__Factory implements Factory<EventsPresenter> {
  @Override
  public EventsPresenter createInstance(Scope scope) {
    EventsInteractor eventsInteractor = getTargetScope(scope).getInstance(EventsInteractor.class);
    return new EventsPresenter(eventsInteractor);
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
