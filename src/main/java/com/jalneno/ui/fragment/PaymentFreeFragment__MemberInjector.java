package com.jalneno.ui.fragment;

import com.jalneno.presenter.PaymentFreePresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentFreeFragment__MemberInjector implements MemberInjector<PaymentFreeFragment> {
  @Override public void inject(PaymentFreeFragment target, Scope scope) {
    // Takes the presenter from the scope the fragment is injected with.
    target.presenter = scope.getInstance(PaymentFreePresenter.class);
  }
}
