package com.jalneno.ui.fragment;

import com.jalneno.presenter.CollegeSelectPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollegeSelectFragment__MemberInjector implements MemberInjector<CollegeSelectFragment> {
  @Override public void inject(CollegeSelectFragment target, Scope scope) {
    // Takes the presenter from the scope the fragment is injected with.
    target.presenter = scope.getInstance(CollegeSelectPresenter.class);
  }
}
