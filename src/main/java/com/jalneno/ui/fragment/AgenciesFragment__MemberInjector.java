package com.jalneno.ui.fragment;

import com.jalneno.presenter.AgenciesPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgenciesFragment__MemberInjector implements MemberInjector<AgenciesFragment> {
  @Override public void inject(AgenciesFragment target, Scope scope) {
    // The presenter comes from the scope the factory passes in.
    target.presenter = scope.getInstance(AgenciesPresenter.class);
  }
}
