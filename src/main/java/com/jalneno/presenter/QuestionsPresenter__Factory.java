/*
 * Builds a QuestionsPresenter for Toothpick with its no-argument constructor; nothing is resolved
 * from the scope.
 */
package com.jalneno.presenter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class QuestionsPresenter__Factory implements Factory<com.jalneno.presenter.QuestionsPresenter> {

  @Override
  public com.jalneno.presenter.QuestionsPresenter createInstance(Scope scope) {
    // createInstance never calls getTargetScope, because the presenter has no dependencies, so the
    // scope argument is ignored.
    return new com.jalneno.presenter.QuestionsPresenter(
        );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Each flag is false, so a new presenter is made every time one is requested.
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
