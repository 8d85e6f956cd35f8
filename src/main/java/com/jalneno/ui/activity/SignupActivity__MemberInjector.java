/*
 * Fills two SignupActivity fields from the scope: the SignupPresenter first, then the
 * CollegeSelectFragment stored as collegeSelect.
 */
package com.jalneno.ui.activity;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SignupActivity__MemberInjector implements MemberInjector<SignupActivity> {
  @Override
  public void inject(SignupActivity target, Scope scope) {
    target.presenter = (com.jalneno.presenter.SignupPresenter) scope.getInstance(com.jalneno.presenter.SignupPresenter.class);
    target.collegeSelect = (com.jalneno.ui.fragment.CollegeSelectFragment) scope.getInstance(com.jalneno.ui.fragment.CollegeSelectFragment.class);
  }
}
