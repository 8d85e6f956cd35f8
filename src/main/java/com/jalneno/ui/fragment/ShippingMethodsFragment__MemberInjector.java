/*
 * Sets the ShippingMethodsFragment presenter field to a ShippingMethodsPresenter looked up in the
 * supplied scope; the field is assigned directly.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.ShippingMethodsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ShippingMethodsFragment__MemberInjector implements MemberInjector<ShippingMethodsFragment> {

  @Override
  public void inject(ShippingMethodsFragment target, Scope scope) {
    target.presenter = scope.getInstance(ShippingMethodsPresenter.class);
  }
}
