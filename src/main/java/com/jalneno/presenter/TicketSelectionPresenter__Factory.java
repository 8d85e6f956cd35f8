/*
 * Creates TicketSelectionPresenter objects for Toothpick by looking up a TicketSelectionInteractor
 * in the given scope and passing it to the constructor. All five flag methods return false, which
 * tells Toothpick the class has no singleton, scope or releasable annotation.
 */
package com.jalneno.presenter;

import com.data.interactor.TicketSelectionInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class TicketSelectionPresenter__Factory implements Factory<TicketSelectionPresenter> {

  @Override public TicketSelectionPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The interactor comes from the caller's scope, because getTargetScope returns that scope
    // unchanged.
    TicketSelectionInteractor param1 = targetScope.getInstance(com.data.interactor.TicketSelectionInteractor.class);
    TicketSelectionPresenter ticketSelectionPresenter = new com.jalneno.presenter.TicketSelectionPresenter(param1);
    return ticketSelectionPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
