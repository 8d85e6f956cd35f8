/*
 * Injects the StoresPresenter resolved from the given scope into the presenter field of a
 * StoresFragment.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.StoresPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StoresFragment__MemberInjector implements MemberInjector<StoresFragment> {
  @Override public void inject(StoresFragment target, Scope scope) {
    target.presenter = scope.getInstance(StoresPresenter.class);
  }
}
