/*
 * Constructs TicketSelectionFragment objects for Toothpick and injects them. createInstance takes
 * the target scope, builds the fragment with its no-argument constructor, then runs the member
 * injector against that scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TicketSelectionFragment__Factory implements Factory<TicketSelectionFragment> {
  /**
   * Created once per factory and shared across createInstance calls.
   */
  private MemberInjector<TicketSelectionFragment> memberInjector = new TicketSelectionFragment__MemberInjector();

  /**
   * Every annotation check returns false, so the fragment is neither scoped nor kept as a
   * singleton.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public TicketSelectionFragment createInstance(Scope scope) {
    // getTargetScope hands back the same scope.
    Scope targetScope = getTargetScope(scope);
    TicketSelectionFragment target = new TicketSelectionFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
