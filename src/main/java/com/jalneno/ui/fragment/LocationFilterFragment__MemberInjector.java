package com.jalneno.ui.fragment;

import com.jalneno.presenter.EventsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationFilterFragment__MemberInjector implements MemberInjector<LocationFilterFragment> {
  @Override public void inject(LocationFilterFragment target, Scope scope) {
    // Uses EventsPresenter, the same presenter type as the events screens.
    target.presenter = scope.getInstance(EventsPresenter.class);
  }
}
