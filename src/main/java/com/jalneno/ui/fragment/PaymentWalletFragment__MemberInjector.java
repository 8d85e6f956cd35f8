/*
 * Fills a PaymentWalletFragment's presenter with the PaymentWalletPresenter that the scope
 * provides; presenter is written directly, not through a setter.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.PaymentWalletPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentWalletFragment__MemberInjector implements MemberInjector<PaymentWalletFragment> {

  @Override
  public void inject(PaymentWalletFragment target, Scope scope) {
    target.presenter = scope.getInstance(PaymentWalletPresenter.class);
  }
}
