/*
 * Toothpick factory creating an EditUserPresenter from a UserInteractor resolved in the requesting
 * scope. The annotation queries all return false, so Toothpick sees the presenter as neither
 * singleton, releasable nor bound to a scope.
 */
package com.jalneno.presenter;

import com.data.interactor.UserInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class EditUserPresenter__Factory implements Factory<EditUserPresenter> {
  @Override
  public EditUserPresenter createInstance(Scope scope) {
    UserInteractor userInteractor = getTargetScope(scope).getInstance(UserInteractor.class);
    return new EditUserPresenter(userInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
