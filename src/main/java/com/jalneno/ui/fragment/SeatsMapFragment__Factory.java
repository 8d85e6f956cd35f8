/*
 * Creates SeatsMapFragment instances for Toothpick, building the fragment first and then injecting
 * its presenter through the member injector kept in a field.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class SeatsMapFragment__Factory implements Factory<SeatsMapFragment> {
  private MemberInjector<SeatsMapFragment> memberInjector =  new SeatsMapFragment__MemberInjector();

  @Override
  public SeatsMapFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SeatsMapFragment fragment = new SeatsMapFragment();
    // The constructor has finished before this runs, so it cannot use presenter.
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false: the binding is unscoped and no fragment is cached.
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
