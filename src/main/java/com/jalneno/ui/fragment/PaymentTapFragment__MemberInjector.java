/*
 * Sets the presenter field of a PaymentTapFragment to the PaymentTapPresenter obtained from the
 * scope it is injected from.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.PaymentTapPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentTapFragment__MemberInjector implements MemberInjector<PaymentTapFragment> {

  @Override
  public void inject(PaymentTapFragment target, Scope scope) {
    target.presenter = scope.getInstance(PaymentTapPresenter.class);
  }
}
