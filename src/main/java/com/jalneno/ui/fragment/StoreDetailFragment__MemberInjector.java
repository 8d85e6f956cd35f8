/*
 * Resolves a StoreDetailPresenter and a StoreCategoriesFragment from the given scope and stores
 * them in the matching fields of a StoreDetailFragment.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.StoreDetailPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StoreDetailFragment__MemberInjector implements MemberInjector<StoreDetailFragment> {
  @Override public void inject(StoreDetailFragment target, Scope scope) {
    target.presenter = scope.getInstance(StoreDetailPresenter.class);
    // Both fields are filled by class lookup, independently of each other.
    target.categoriesFragment = scope.getInstance(StoreCategoriesFragment.class);
  }
}
