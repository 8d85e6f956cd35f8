/*
 * Creates StateSelectFragment instances: each is built with the no-argument constructor and then
 * handed, with the unchanged incoming scope, to the stored member injector for field injection.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class StateSelectFragment__Factory implements Factory<StateSelectFragment> {
  private MemberInjector<StateSelectFragment> memberInjector =  new StateSelectFragment__MemberInjector();

  @Override
  public StateSelectFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StateSelectFragment fragment = new StateSelectFragment();
    // Runs after construction and before the fragment is returned to Toothpick.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each flag returns false, so no StateSelectFragment is cached by the scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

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
}
