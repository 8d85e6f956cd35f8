/*
 * Sets presenter and categoriesFragment on a constructed StoreCategoryFilteredFragment, resolving
 * each from the given scope in turn.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.StoreDetailPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StoreCategoryFilteredFragment__MemberInjector implements MemberInjector<StoreCategoryFilteredFragment> {
  @Override public void inject(StoreCategoryFilteredFragment target, Scope scope) {
    target.presenter = scope.getInstance(StoreDetailPresenter.class);
    // The nested categories fragment is looked up by class, so it comes from whatever binding or
    // factory the scope has for StoreCategoriesFragment.
    target.categoriesFragment = scope.getInstance(StoreCategoriesFragment.class);
  }
}
