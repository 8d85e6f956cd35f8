/*
 * Resolves a ProductOrdersPresenter from the given scope and assigns it to the
 * ProductOrdersFragment's presenter field, which must be accessible from this package.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.ProductOrdersPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProductOrdersFragment__MemberInjector implements MemberInjector<ProductOrdersFragment> {

  @Override
  public void inject(ProductOrdersFragment target, Scope scope) {
    target.presenter = scope.getInstance(ProductOrdersPresenter.class);
  }
}
