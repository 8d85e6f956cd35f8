/*
 * Sets the presenter field of a constructed StoreOrderDetailFragment to the
 * StoreOrderDetailPresenter that the given scope provides.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.StoreOrderDetailPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StoreOrderDetailFragment__MemberInjector implements MemberInjector<StoreOrderDetailFragment> {
  @Override public void inject(StoreOrderDetailFragment target, Scope scope) {
    target.presenter = scope.getInstance(StoreOrderDetailPresenter.class);
  }
}
