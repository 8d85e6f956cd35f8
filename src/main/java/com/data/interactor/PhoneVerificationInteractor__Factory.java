package com.data.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new PhoneVerificationInteractor on every request; its constructor takes nothing from the scope.
 */
public final class PhoneVerificationInteractor__Factory implements Factory<PhoneVerificationInteractor> {
  @Override
  public PhoneVerificationInteractor createInstance(Scope scope) {
    return new PhoneVerificationInteractor();
  }

  /**
   * Same scope in, same scope out. PhoneVerificationInteractor is built in the scope that requests
   * it and is never moved up to a root scope.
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
