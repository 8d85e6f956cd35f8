package com.data.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new EventDetailInteractor on every request; its constructor takes nothing from the scope.
 */
public final class EventDetailInteractor__Factory implements Factory<EventDetailInteractor> {
  /**
   * A fresh instance per call; the scope argument is unused.
   */
  @Override
  public EventDetailInteractor createInstance(Scope scope) {
    return new EventDetailInteractor();
  }

  /**
   * With no scope annotation, the given scope is the target.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * Nothing to release, as no releasable annotation is present.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
