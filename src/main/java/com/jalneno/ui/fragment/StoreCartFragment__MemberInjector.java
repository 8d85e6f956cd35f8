/*
 * Injects the StoreCartPresenter resolved from the given scope into the presenter field of a
 * StoreCartFragment once it has been constructed.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.StoreCartPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StoreCartFragment__MemberInjector implements MemberInjector<StoreCartFragment> {
  @Override public void inject(StoreCartFragment target, Scope scope) {
    target.presenter = scope.getInstance(StoreCartPresenter.class);
  }
}
