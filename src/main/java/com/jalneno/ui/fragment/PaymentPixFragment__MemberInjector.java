/*
 * Assigns PaymentPixFragment's presenter from scope.getInstance(PaymentPixPresenter.class); the
 * factory calls this right after it constructs the fragment.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.PaymentPixPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentPixFragment__MemberInjector implements MemberInjector<PaymentPixFragment> {

  @Override
  public void inject(PaymentPixFragment target, Scope scope) {
    target.presenter = scope.getInstance(PaymentPixPresenter.class);
  }
}
