package com.data.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new EventsInteractor on every request; its constructor takes nothing from the scope.
 */
public final class EventsInteractor__Factory implements Factory<EventsInteractor> {
  /**
   * The scope goes unused, and callers never share an instance.
   */
  @Override
  public EventsInteractor createInstance(Scope scope) {
    return new EventsInteractor();
  }

  /**
   * The requested scope doubles as the target, since the class is unscoped.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Not a singleton, so repeated lookups yield new objects.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
