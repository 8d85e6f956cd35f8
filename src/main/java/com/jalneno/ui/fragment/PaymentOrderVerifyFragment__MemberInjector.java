/*
 * Gives a PaymentOrderVerifyFragment its presenter, fetched from the scope as a
 * PaymentOrderVerifyPresenter; whether that presenter is shared depends on how the scope binds it.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.PaymentOrderVerifyPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentOrderVerifyFragment__MemberInjector implements MemberInjector<PaymentOrderVerifyFragment> {

  @Override
  public void inject(PaymentOrderVerifyFragment target, Scope scope) {
    target.presenter = scope.getInstance(PaymentOrderVerifyPresenter.class);
  }
}
