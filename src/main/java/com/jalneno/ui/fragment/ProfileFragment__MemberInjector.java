/*
 * Sets ProfileFragment's presenter to the ProfilePresenter resolved from the scope; any earlier
 * value is overwritten.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.ProfilePresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileFragment__MemberInjector implements MemberInjector<ProfileFragment> {

  @Override
  public void inject(ProfileFragment target, Scope scope) {
    target.presenter = scope.getInstance(ProfilePresenter.class);
  }
}
