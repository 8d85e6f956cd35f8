/*
 * Creates TicketDetailPresenter objects for Toothpick by looking up a TicketDetailInteractor in
 * the given scope and passing it to the presenter's constructor. All five flag methods return
 * false, which tells Toothpick the class has no singleton, scope or releasable annotation.
 */
package com.jalneno.presenter;

import com.data.interactor.TicketDetailInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class TicketDetailPresenter__Factory implements Factory<TicketDetailPresenter> {

  @Override public TicketDetailPresenter createInstance(Scope scope) {
    // getTargetScope returns the caller's scope unchanged, so the interactor is resolved from that
    // same scope.
    Scope targetScope = getTargetScope(scope);
    TicketDetailInteractor param1 = targetScope.getInstance(com.data.interactor.TicketDetailInteractor.class);
    TicketDetailPresenter ticketDetailPresenter = new com.jalneno.presenter.TicketDetailPresenter(param1);
    return ticketDetailPresenter;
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
