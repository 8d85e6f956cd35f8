package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Every flag is false, so each request builds a new AddressFragment with its fields injected.
 */
public final class AddressFragment__Factory implements Factory<AddressFragment> {
  /**
   * One injector serves every fragment this factory builds.
   */
  private MemberInjector<AddressFragment> memberInjector = new AddressFragment__MemberInjector();

  @Override
  public AddressFragment createInstance(Scope scope) {
    // The target scope is the scope that asked, so fields come from that same scope.
    Scope targetScope = getTargetScope(scope);
    AddressFragment target = new AddressFragment();
    // Fields are set after construction, so the constructor never sees them.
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
