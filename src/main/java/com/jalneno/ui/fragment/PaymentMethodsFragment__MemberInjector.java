package com.jalneno.ui.fragment;

import com.jalneno.presenter.PaymentMethodsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentMethodsFragment__MemberInjector implements MemberInjector<PaymentMethodsFragment> {
  @Override public void inject(PaymentMethodsFragment target, Scope scope) {
    // Takes the presenter from the scope the fragment is injected with.
    target.presenter = scope.getInstance(PaymentMethodsPresenter.class);
  }
}
