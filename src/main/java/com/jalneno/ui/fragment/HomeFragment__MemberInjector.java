package com.jalneno.ui.fragment;

import com.jalneno.presenter.HomePresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HomeFragment__MemberInjector implements MemberInjector<HomeFragment> {
  @Override public void inject(HomeFragment target, Scope scope) {
    target.presenter = scope.getInstance(HomePresenter.class);
    // Unless the scope binds it otherwise, the factory shown here builds a new
    // LocationFilterFragment per request.
    target.locationFilterFragment = scope.getInstance(LocationFilterFragment.class);
  }
}
