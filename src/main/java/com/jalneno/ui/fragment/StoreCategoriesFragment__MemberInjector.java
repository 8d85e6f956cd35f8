/*
 * Assigns the presenter field of a new StoreCategoriesFragment from the StoreCategoriesPresenter
 * that the supplied scope resolves.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.StoreCategoriesPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StoreCategoriesFragment__MemberInjector implements MemberInjector<StoreCategoriesFragment> {
  @Override public void inject(StoreCategoriesFragment target, Scope scope) {
    target.presenter = scope.getInstance(StoreCategoriesPresenter.class);
  }
}
