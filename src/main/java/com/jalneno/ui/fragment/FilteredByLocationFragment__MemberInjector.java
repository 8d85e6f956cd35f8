package com.jalneno.ui.fragment;

import com.jalneno.presenter.EventsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FilteredByLocationFragment__MemberInjector implements MemberInjector<FilteredByLocationFragment> {
  @Override public void inject(FilteredByLocationFragment target, Scope scope) {
    // Uses EventsPresenter, the same presenter type as the events and location filter screens.
    target.presenter = scope.getInstance(EventsPresenter.class);
  }
}
