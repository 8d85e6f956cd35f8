/*
 * Creates StateSelectPresenter objects for Toothpick with no dependencies: createInstance ignores
 * the scope and calls the no-argument constructor. Every annotation flag reports false.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

public final class StateSelectPresenter__Factory implements Factory<StateSelectPresenter> {

  @Override
  public StateSelectPresenter createInstance(Scope scope) {
    // No lookup is made, so this works in any scope, even one without bindings.
    return new StateSelectPresenter();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
