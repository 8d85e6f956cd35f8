/*
 * Creates SignInTwoFactorCodePresenter objects for Toothpick in two steps. First the no-argument
 * constructor runs. Then the paired member injector fills the presenter's injected field from the
 * target scope. All annotation flags report false.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SignInTwoFactorCodePresenter__Factory implements Factory<SignInTwoFactorCodePresenter> {

  /**
   * One injector is kept per factory and reused for every presenter this factory creates.
   */
  private MemberInjector<SignInTwoFactorCodePresenter> memberInjector = new SignInTwoFactorCodePresenter__MemberInjector();

  @Override
  public SignInTwoFactorCodePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SignInTwoFactorCodePresenter signInTwoFactorCodePresenter = new SignInTwoFactorCodePresenter();
    // The presenter's interactor field stays unset until this call returns, so the presenter must
    // not be handed out before it.
    memberInjector.inject(signInTwoFactorCodePresenter, targetScope);
    return signInTwoFactorCodePresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
