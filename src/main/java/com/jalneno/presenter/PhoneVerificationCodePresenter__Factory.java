/*
 * Creates a PhoneVerificationCodePresenter for Toothpick in two steps: the no-argument constructor
 * builds it, then the member injector fills its @Inject field from the target scope.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PhoneVerificationCodePresenter__Factory implements Factory<com.jalneno.presenter.PhoneVerificationCodePresenter> {
  /**
   * A single member injector is created with the factory and reused for every presenter this
   * factory makes.
   */
  private MemberInjector<com.jalneno.presenter.PhoneVerificationCodePresenter> memberInjector = new com.jalneno.presenter.PhoneVerificationCodePresenter__MemberInjector();

  @Override
  public com.jalneno.presenter.PhoneVerificationCodePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.jalneno.presenter.PhoneVerificationCodePresenter phoneVerificationCodePresenter = new com.jalneno.presenter.PhoneVerificationCodePresenter();
    // Injection must finish before the presenter is returned, because its interactor field is null
    // until then and verifyButtonClicked calls a method on it.
    memberInjector.inject(phoneVerificationCodePresenter, targetScope);
    return phoneVerificationCodePresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All annotation flags are false, so the presenter is not kept in any scope and each request
   * builds a new one.
   */
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

}
