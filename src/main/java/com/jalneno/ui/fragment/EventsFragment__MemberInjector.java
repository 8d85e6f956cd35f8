package com.jalneno.ui.fragment;

import com.jalneno.presenter.EventsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventsFragment__MemberInjector implements MemberInjector<EventsFragment> {
  @Override public void inject(EventsFragment target, Scope scope) {
    target.presenter = scope.getInstance(EventsPresenter.class);
    // Unless the scope binds it otherwise, the factory shown here builds a new
    // LocationFilterFragment per request.
    target.locationFilterFragment = scope.getInstance(LocationFilterFragment.class);
  }
}
