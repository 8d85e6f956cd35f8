package com.data.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new SplashInteractor on every request; its constructor takes nothing from the scope.
 */
public final class SplashInteractor__Factory implements Factory<SplashInteractor> {
  @Override
  public SplashInteractor createInstance(Scope scope) {
    // Nothing is injected after the constructor runs. The SplashInteractor is returned exactly as
    // its no-argument constructor leaves it.
    return new SplashInteractor();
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
