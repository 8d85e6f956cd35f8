package com.jalneno.ui.fragment;

import com.jalneno.presenter.EditUserPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EditUserFragment__MemberInjector implements MemberInjector<EditUserFragment> {
  @Override public void inject(EditUserFragment target, Scope scope) {
    // The college picker is a fragment taken from the scope, like the presenter.
    target.collegeSelect = scope.getInstance(CollegeSelectFragment.class);
    target.presenter = scope.getInstance(EditUserPresenter.class);
  }
}
