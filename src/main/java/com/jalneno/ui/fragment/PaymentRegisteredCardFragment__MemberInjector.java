/*
 * Looks up a PaymentRegisteredCardPresenter in the given scope and stores it in the fragment's
 * presenter field, overwriting any earlier value.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.PaymentRegisteredCardPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentRegisteredCardFragment__MemberInjector implements MemberInjector<PaymentRegisteredCardFragment> {

  @Override
  public void inject(PaymentRegisteredCardFragment target, Scope scope) {
    target.presenter = scope.getInstance(PaymentRegisteredCardPresenter.class);
  }
}
