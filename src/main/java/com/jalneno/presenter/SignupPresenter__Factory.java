/*
 * Produces SignupPresenter objects for Toothpick by calling the no-argument constructor, then
 * letting SignupPresenter__MemberInjector fill both interactor fields from the target scope. All
 * annotation flags report false.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SignupPresenter__Factory implements Factory<SignupPresenter> {

  private MemberInjector<SignupPresenter> memberInjector = new SignupPresenter__MemberInjector();

  @Override
  public SignupPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SignupPresenter signupPresenter = new SignupPresenter();
    // Skipping this step leaves both interactors null, and takeView would then fail on its
    // fetchCollege call.
    memberInjector.inject(signupPresenter, targetScope);
    return signupPresenter;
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
