package com.jalneno.ui.fragment;

import com.jalneno.presenter.OrderReviewPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OrderReviewFragment__MemberInjector implements MemberInjector<OrderReviewFragment> {
  @Override public void inject(OrderReviewFragment target, Scope scope) {
    // Takes the presenter from the scope the fragment is injected with.
    target.presenter = scope.getInstance(OrderReviewPresenter.class);
  }
}
