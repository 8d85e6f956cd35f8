package com.jalneno.ui.fragment;

import com.jalneno.presenter.FilteredBySearchPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FilteredBySearchFragment__MemberInjector implements MemberInjector<FilteredBySearchFragment> {
  @Override public void inject(FilteredBySearchFragment target, Scope scope) {
    // Takes the presenter from the scope the fragment is injected with.
    target.presenter = scope.getInstance(FilteredBySearchPresenter.class);
  }
}
