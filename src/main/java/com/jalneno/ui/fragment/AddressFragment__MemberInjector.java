package com.jalneno.ui.fragment;

import com.jalneno.presenter.AddressPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressFragment__MemberInjector implements MemberInjector<AddressFragment> {
  @Override public void inject(AddressFragment target, Scope scope) {
    // The presenter is set first, then the fragment, both from the same scope.
    target.presenter = scope.getInstance(AddressPresenter.class);
    target.stateSelectFragment = scope.getInstance(StateSelectFragment.class);
  }
}
