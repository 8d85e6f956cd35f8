/*
 * Injects the WalletHistoryPresenter from the given scope into the presenter field of a
 * constructed WalletHistoryFragment.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.WalletHistoryPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WalletHistoryFragment__MemberInjector implements MemberInjector<WalletHistoryFragment> {
  @Override public void inject(WalletHistoryFragment target, Scope scope) {
    target.presenter = scope.getInstance(WalletHistoryPresenter.class);
  }
}
