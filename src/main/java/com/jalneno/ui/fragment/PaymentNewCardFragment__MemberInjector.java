/*
 * Sets PaymentNewCardFragment's presenter to the PaymentNewCardPresenter the scope supplies;
 * direct assignment needs the field visible within this package.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.PaymentNewCardPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentNewCardFragment__MemberInjector implements MemberInjector<PaymentNewCardFragment> {

  @Override
  public void inject(PaymentNewCardFragment target, Scope scope) {
    target.presenter = scope.getInstance(PaymentNewCardPresenter.class);
  }
}
