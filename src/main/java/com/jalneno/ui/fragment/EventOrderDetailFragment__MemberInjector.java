package com.jalneno.ui.fragment;

import com.jalneno.presenter.EventOrderDetailPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventOrderDetailFragment__MemberInjector implements MemberInjector<EventOrderDetailFragment> {
  @Override public void inject(EventOrderDetailFragment target, Scope scope) {
    // Takes the presenter from the scope the fragment is injected with.
    target.presenter = scope.getInstance(EventOrderDetailPresenter.class);
  }
}
