package com.jalneno.ui.fragment;

import com.jalneno.presenter.AgencyDetailPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AgencyDetailFragment__MemberInjector implements MemberInjector<AgencyDetailFragment> {
  @Override public void inject(AgencyDetailFragment target, Scope scope) {
    // The presenter comes from the scope the factory passes in.
    target.presenter = scope.getInstance(AgencyDetailPresenter.class);
  }
}
