package com.jalneno.ui.fragment;

import com.jalneno.presenter.LikedAgenciesPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LikedAgenciesFragment__MemberInjector implements MemberInjector<LikedAgenciesFragment> {
  @Override public void inject(LikedAgenciesFragment target, Scope scope) {
    // Takes the presenter from the scope the fragment is injected with.
    target.presenter = scope.getInstance(LikedAgenciesPresenter.class);
  }
}
