package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Every flag is false, so each request builds a new LocationFilterFragment with its fields injected.
 */
public final class LocationFilterFragment__Factory implements Factory<LocationFilterFragment> {
  /**
   * One injector is reused for every instance this factory creates.
   */
  private MemberInjector<LocationFilterFragment> memberInjector = new LocationFilterFragment__MemberInjector();

  @Override
  public LocationFilterFragment createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so the fields come from where the fragment
    // is asked for.
    Scope targetScope = getTargetScope(scope);
    LocationFilterFragment target = new LocationFilterFragment();
    // Fields are injected before the instance is returned, so callers never see a null presenter.
    memberInjector.inject(target, targetScope);
    return target;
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
