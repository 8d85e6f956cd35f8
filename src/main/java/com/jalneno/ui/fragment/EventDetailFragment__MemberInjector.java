package com.jalneno.ui.fragment;

import com.jalneno.presenter.EventDetailPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventDetailFragment__MemberInjector implements MemberInjector<EventDetailFragment> {
  @Override public void inject(EventDetailFragment target, Scope scope) {
    // Takes the presenter from the scope the fragment is injected with.
    target.presenter = scope.getInstance(EventDetailPresenter.class);
  }
}
