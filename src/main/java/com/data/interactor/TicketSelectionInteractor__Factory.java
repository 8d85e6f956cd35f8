package com.data.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new TicketSelectionInteractor on every request; its constructor takes nothing from the scope.
 */
public final class TicketSelectionInteractor__Factory implements Factory<TicketSelectionInteractor> {
  @Override
  public TicketSelectionInteractor createInstance(Scope scope) {
    return new TicketSelectionInteractor();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * False: every TicketSelectionInteractor request yields a fresh object, so fields set on one
   * instance are not seen through another injection.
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
