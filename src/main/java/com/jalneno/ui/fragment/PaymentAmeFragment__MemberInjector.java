package com.jalneno.ui.fragment;

import com.jalneno.presenter.PaymentAmePresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentAmeFragment__MemberInjector implements MemberInjector<PaymentAmeFragment> {
  @Override public void inject(PaymentAmeFragment target, Scope scope) {
    // Takes the presenter from the scope the fragment is injected with.
    target.presenter = scope.getInstance(PaymentAmePresenter.class);
  }
}
