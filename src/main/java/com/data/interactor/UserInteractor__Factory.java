package com.data.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new UserInteractor on every request; its constructor takes nothing from the scope.
 */
public final class UserInteractor__Factory implements Factory<UserInteractor> {
  @Override
  public UserInteractor createInstance(Scope scope) {
    return new UserInteractor();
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
   * False: UserInteractor is not cached app-wide. Each injection gets a new one, so nothing is
   * shared through the instance itself.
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
