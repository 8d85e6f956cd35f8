/*
 * Creates TicketOrdersPresenter objects for Toothpick by looking up an OrdersInteractor and a
 * NotificationInteractor in the given scope and passing them to the constructor in that order. All
 * five flag methods return false, which tells Toothpick the class has no singleton, scope or
 * releasable annotation.
 */
package com.jalneno.presenter;

import com.data.interactor.NotificationInteractor;
import com.data.interactor.OrdersInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class TicketOrdersPresenter__Factory implements Factory<TicketOrdersPresenter> {

  @Override public TicketOrdersPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both lookups use the caller's scope because getTargetScope returns it unchanged. The order
    // of the two arguments below must match the order of the constructor's parameters.
    OrdersInteractor param1 = targetScope.getInstance(com.data.interactor.OrdersInteractor.class);
    NotificationInteractor param2 = targetScope.getInstance(com.data.interactor.NotificationInteractor.class);
    TicketOrdersPresenter ticketOrdersPresenter = new com.jalneno.presenter.TicketOrdersPresenter(param1, param2);
    return ticketOrdersPresenter;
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
