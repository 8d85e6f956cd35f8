/*
 * Toothpick factory that fetches an OrderReviewInteractor from the given scope and constructs an
 * OrderReviewPresenter with it. Every annotation flag returns false, so Toothpick sees the
 * presenter as neither singleton, releasable nor bound to a scope.
 */
package com.jalneno.presenter;

import com.data.interactor.OrderReviewInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class OrderReviewPresenter__Factory implements Factory<OrderReviewPresenter> {
  @Override
  public OrderReviewPresenter createInstance(Scope scope) {
    OrderReviewInteractor orderReviewInteractor = getTargetScope(scope).getInstance(OrderReviewInteractor.class);
    return new OrderReviewPresenter(orderReviewInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
