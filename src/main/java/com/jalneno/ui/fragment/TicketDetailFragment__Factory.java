/*
 * Builds TicketDetailFragment objects for Toothpick: it constructs each fragment directly, then
 * lets the paired member injector fill its fields from the target scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TicketDetailFragment__Factory implements Factory<TicketDetailFragment> {
  /**
   * One injector is created with the factory and shared by all createInstance calls.
   */
  private MemberInjector<TicketDetailFragment> memberInjector = new TicketDetailFragment__MemberInjector();

  /**
   * All annotation checks are false, so the fragment gets no scope and no singleton caching.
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
  public TicketDetailFragment createInstance(Scope scope) {
    // The target scope is just the caller's scope.
    Scope targetScope = getTargetScope(scope);
    TicketDetailFragment target = new TicketDetailFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
