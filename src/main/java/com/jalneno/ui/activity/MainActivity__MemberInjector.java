/*
 * Sets a MainActivity's presenter field to a MainPresenter looked up in the given scope.
 */
package com.jalneno.ui.activity;

import com.jalneno.presenter.MainPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainActivity__MemberInjector implements MemberInjector<MainActivity> {

  @Override public void inject(MainActivity target, Scope scope) {
    target.presenter = scope.getInstance(MainPresenter.class);
  }
}
