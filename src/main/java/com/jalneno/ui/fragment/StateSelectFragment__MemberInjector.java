/*
 * Fills the presenter field of an already constructed StateSelectFragment with the
 * StateSelectPresenter that the given Toothpick scope supplies.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.StateSelectPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StateSelectFragment__MemberInjector implements MemberInjector<StateSelectFragment> {
  @Override public void inject(StateSelectFragment target, Scope scope) {
    target.presenter = scope.getInstance(StateSelectPresenter.class);
  }
}
