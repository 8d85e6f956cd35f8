/*
 * Toothpick factory for EventGroupDetailPresenter, which takes the same EventDetailInteractor type
 * as the event detail screen, resolved from the requesting scope. Every annotation query returns
 * false, marking the presenter as carrying no singleton, releasable or scope annotation.
 */
package com.jalneno.presenter;

import com.data.interactor.EventDetailInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class EventGroupDetailPresenter__Factory implements Factory<EventGroupDetailPresenter> {
  @Override
  public EventGroupDetailPresenter createInstance(Scope scope) {
    EventDetailInteractor eventDetailInteractor = getTargetScope(scope).getInstance(EventDetailInteractor.class);
    return new EventGroupDetailPresenter(eventDetailInteractor);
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
