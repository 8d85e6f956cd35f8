/*
 * Builds WalletHistoryFragment instances for Toothpick: the no-argument constructor runs first,
 * then the paired member injector fills the presenter from the target scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WalletHistoryFragment__Factory implements Factory<WalletHistoryFragment> {
  /**
   * One injector per factory, shared by all createInstance calls.
   */
  private MemberInjector<WalletHistoryFragment> memberInjector = new WalletHistoryFragment__MemberInjector();

  /**
   * All annotation checks return false, so the fragment is treated as unscoped and not cached as a
   * singleton.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public WalletHistoryFragment createInstance(Scope scope) {
    // getTargetScope returns the caller's scope unchanged.
    Scope targetScope = getTargetScope(scope);
    WalletHistoryFragment target = new WalletHistoryFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
