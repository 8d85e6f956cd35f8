/*
 * Produces TicketOrdersFragment instances for Toothpick by calling the no-argument constructor,
 * then running the member injector so the presenter is resolved from the scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TicketOrdersFragment__Factory implements Factory<TicketOrdersFragment> {
  /**
   * A single injector, reused for every fragment this factory creates.
   */
  private MemberInjector<TicketOrdersFragment> memberInjector = new TicketOrdersFragment__MemberInjector();

  /**
   * None of the annotation checks returns true, so Toothpick treats the fragment as unscoped and
   * keeps no singleton.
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
  public TicketOrdersFragment createInstance(Scope scope) {
    // Injection uses the scope passed in, unchanged.
    Scope targetScope = getTargetScope(scope);
    TicketOrdersFragment target = new TicketOrdersFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
