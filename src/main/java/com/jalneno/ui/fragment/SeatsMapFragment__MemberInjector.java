/*
 * Assigns a SeatsMapPresenter from the scope to the SeatsMapFragment's presenter field when the
 * factory injects a new fragment.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.SeatsMapPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SeatsMapFragment__MemberInjector implements MemberInjector<SeatsMapFragment> {

  @Override
  public void inject(SeatsMapFragment target, Scope scope) {
    target.presenter = scope.getInstance(SeatsMapPresenter.class);
  }
}
