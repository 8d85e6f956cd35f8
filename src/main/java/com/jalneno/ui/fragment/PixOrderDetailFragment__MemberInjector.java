package com.jalneno.ui.fragment;

import com.jalneno.presenter.PixOrderDetailPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PixOrderDetailFragment__MemberInjector implements MemberInjector<PixOrderDetailFragment> {
  @Override public void inject(PixOrderDetailFragment target, Scope scope) {
    // Takes the presenter from the scope the fragment is injected with.
    target.presenter = scope.getInstance(PixOrderDetailPresenter.class);
  }
}
