/*
 * Supplies a PaymentWalletAndPixFragment with its presenter by requesting
 * PaymentWalletAndPixPresenter from the scope; the factory calls this once per newly built
 * fragment.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.PaymentWalletAndPixPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentWalletAndPixFragment__MemberInjector implements MemberInjector<PaymentWalletAndPixFragment> {

  @Override
  public void inject(PaymentWalletAndPixFragment target, Scope scope) {
    target.presenter = scope.getInstance(PaymentWalletAndPixPresenter.class);
  }
}
