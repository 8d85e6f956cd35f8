package com.data.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new PaymentInteractor on every request; its constructor takes nothing from the scope.
 */
public final class PaymentInteractor__Factory implements Factory<PaymentInteractor> {
  @Override
  public PaymentInteractor createInstance(Scope scope) {
    return new PaymentInteractor();
  }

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
   * Nothing is marked releasable, so releasing a scope has no cached PaymentInteractor to drop.
   * Each instance lives as long as whatever holds a reference to it.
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
