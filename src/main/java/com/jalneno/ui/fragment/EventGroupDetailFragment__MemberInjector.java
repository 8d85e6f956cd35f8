package com.jalneno.ui.fragment;

import com.jalneno.presenter.EventGroupDetailPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventGroupDetailFragment__MemberInjector implements MemberInjector<EventGroupDetailFragment> {
  @Override public void inject(EventGroupDetailFragment target, Scope scope) {
    // Takes the presenter from the scope the fragment is injected with.
    target.presenter = scope.getInstance(EventGroupDetailPresenter.class);
  }
}
