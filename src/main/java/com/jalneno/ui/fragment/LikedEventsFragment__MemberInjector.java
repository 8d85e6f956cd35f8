package com.jalneno.ui.fragment;

import com.jalneno.presenter.LikedEventsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LikedEventsFragment__MemberInjector implements MemberInjector<LikedEventsFragment> {
  @Override public void inject(LikedEventsFragment target, Scope scope) {
    // Takes the presenter from the scope the fragment is injected with.
    target.presenter = scope.getInstance(LikedEventsPresenter.class);
  }
}
