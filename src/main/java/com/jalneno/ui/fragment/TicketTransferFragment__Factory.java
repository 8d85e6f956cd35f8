/*
 * Creates TicketTransferFragment instances for Toothpick, first calling the no-argument
 * constructor and then letting the paired member injector fill fields from the target scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TicketTransferFragment__Factory implements Factory<TicketTransferFragment> {
  /**
   * The same injector instance is used for every fragment built here.
   */
  private MemberInjector<TicketTransferFragment> memberInjector = new TicketTransferFragment__MemberInjector();

  /**
   * All annotation checks report false, so the fragment is unscoped and no single instance is
   * reused.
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
  public TicketTransferFragment createInstance(Scope scope) {
    // The target scope is the caller's scope unchanged.
    Scope targetScope = getTargetScope(scope);
    TicketTransferFragment target = new TicketTransferFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
