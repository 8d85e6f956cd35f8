package com.data.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SignUpInteractor on every request; its constructor takes nothing from the scope.
 */
public final class SignUpInteractor__Factory implements Factory<SignUpInteractor> {
  @Override
  public SignUpInteractor createInstance(Scope scope) {
    return new SignUpInteractor();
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
   * No releasable marking: SignUpInteractor has no cached instance, so releasing a scope frees
   * nothing belonging to it.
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
