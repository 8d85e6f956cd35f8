/*
 * Creates WalletHistoryPresenter objects for Toothpick by looking up a WalletInteractor in the
 * given scope and passing it to the constructor. All five flag methods return false, which tells
 * Toothpick the class has no singleton, scope or releasable annotation.
 */
package com.jalneno.presenter;

import com.data.interactor.WalletInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class WalletHistoryPresenter__Factory implements Factory<WalletHistoryPresenter> {

  @Override public WalletHistoryPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The WalletInteractor is requested from the caller's scope, which getTargetScope returns
    // unchanged.
    WalletInteractor param1 = targetScope.getInstance(com.data.interactor.WalletInteractor.class);
    WalletHistoryPresenter walletHistoryPresenter = new com.jalneno.presenter.WalletHistoryPresenter(param1);
    return walletHistoryPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
