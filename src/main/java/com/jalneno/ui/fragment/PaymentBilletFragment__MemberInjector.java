package com.jalneno.ui.fragment;

import com.jalneno.presenter.PaymentBilletPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentBilletFragment__MemberInjector implements MemberInjector<PaymentBilletFragment> {
  @Override public void inject(PaymentBilletFragment target, Scope scope) {
    // Takes the presenter from the scope the fragment is injected with.
    target.presenter = scope.getInstance(PaymentBilletPresenter.class);
  }
}
