/*
 * Supplies WalletDepositFragment objects to Toothpick by constructing each one directly and then
 * running the member injector so its presenter comes from the scope.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WalletDepositFragment__Factory implements Factory<WalletDepositFragment> {
  /**
   * Built once with the factory and reused on each createInstance call.
   */
  private MemberInjector<WalletDepositFragment> memberInjector = new WalletDepositFragment__MemberInjector();

  /**
   * With every annotation check false, Toothpick binds the fragment without a scope and keeps no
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
  public WalletDepositFragment createInstance(Scope scope) {
    // Injection runs in the scope passed in.
    Scope targetScope = getTargetScope(scope);
    WalletDepositFragment target = new WalletDepositFragment();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
