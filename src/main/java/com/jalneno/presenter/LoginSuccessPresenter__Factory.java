/*
 * Toothpick factory for LoginSuccessPresenter, whose constructor takes no arguments, so
 * createInstance ignores the scope entirely and builds a new presenter on each call.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

public final class LoginSuccessPresenter__Factory implements Factory<LoginSuccessPresenter> {
  @Override
  public LoginSuccessPresenter createInstance(Scope scope) {
    return new LoginSuccessPresenter();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These false flags report that the presenter carries no singleton, releasable or scope
   * annotation.
   */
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
