/*
 * Creates TicketTransferPresenter objects for Toothpick by looking up a TicketTransferInteractor
 * in the given scope and passing it to the constructor. All five flag methods return false, which
 * tells Toothpick the class has no singleton, scope or releasable annotation.
 */
package com.jalneno.presenter;

import com.data.interactor.TicketTransferInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class TicketTransferPresenter__Factory implements Factory<TicketTransferPresenter> {

  @Override public TicketTransferPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The interactor comes from the caller's scope, because getTargetScope returns that scope
    // unchanged.
    TicketTransferInteractor param1 = targetScope.getInstance(com.data.interactor.TicketTransferInteractor.class);
    TicketTransferPresenter ticketTransferPresenter = new com.jalneno.presenter.TicketTransferPresenter(param1);
    return ticketTransferPresenter;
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
