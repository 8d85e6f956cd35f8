/*
 * Fills SplashActivity's presenter field with the SplashPresenter that the scope returns.
 */
package com.jalneno.ui.activity;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SplashActivity__MemberInjector implements MemberInjector<SplashActivity> {
  @Override
  public void inject(SplashActivity target, Scope scope) {
    target.presenter = (com.jalneno.presenter.SplashPresenter) scope.getInstance(com.jalneno.presenter.SplashPresenter.class);
  }
}
