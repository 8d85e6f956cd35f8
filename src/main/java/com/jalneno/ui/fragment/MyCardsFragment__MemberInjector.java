package com.jalneno.ui.fragment;

import com.jalneno.presenter.MyCardsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyCardsFragment__MemberInjector implements MemberInjector<MyCardsFragment> {
  @Override public void inject(MyCardsFragment target, Scope scope) {
    // Takes the presenter from the scope it is injected with.
    target.presenter = scope.getInstance(MyCardsPresenter.class);
  }
}
