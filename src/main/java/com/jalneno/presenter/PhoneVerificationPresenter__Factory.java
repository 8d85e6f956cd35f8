/*
 * Builds a PhoneVerificationPresenter for Toothpick by calling its no-argument constructor and
 * then letting the member injector set the injected interactor from the target scope.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PhoneVerificationPresenter__Factory implements Factory<com.jalneno.presenter.PhoneVerificationPresenter> {
  /**
   * The member injector instance belongs to this factory and is reused for every presenter it
   * creates.
   */
  private MemberInjector<com.jalneno.presenter.PhoneVerificationPresenter> memberInjector = new com.jalneno.presenter.PhoneVerificationPresenter__MemberInjector();

  @Override
  public com.jalneno.presenter.PhoneVerificationPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.jalneno.presenter.PhoneVerificationPresenter phoneVerificationPresenter = new com.jalneno.presenter.PhoneVerificationPresenter();
    // This must run before the presenter is returned. Until then its interactor is null, and
    // sendPhoneButtonClicked would fail on a valid number.
    memberInjector.inject(phoneVerificationPresenter, targetScope);
    return phoneVerificationPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * None of the annotations are present, so the presenter is unscoped and each request yields a
   * new object.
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
