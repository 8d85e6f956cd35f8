/*
 * Injects ProductDetailFragment by setting its presenter to the ProductDetailPresenter fetched
 * from the scope passed by the factory.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.ProductDetailPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProductDetailFragment__MemberInjector implements MemberInjector<ProductDetailFragment> {

  @Override
  public void inject(ProductDetailFragment target, Scope scope) {
    target.presenter = scope.getInstance(ProductDetailPresenter.class);
  }
}
