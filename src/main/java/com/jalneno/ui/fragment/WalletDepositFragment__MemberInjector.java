/*
 * Sets the presenter field of a constructed WalletDepositFragment to the WalletDepositPresenter
 * resolved from the given scope.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.WalletDepositPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WalletDepositFragment__MemberInjector implements MemberInjector<WalletDepositFragment> {
  @Override public void inject(WalletDepositFragment target, Scope scope) {
    target.presenter = scope.getInstance(WalletDepositPresenter.class);
  }
}
