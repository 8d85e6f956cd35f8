/*
 * Supplies SeatsMapPresenter objects to Toothpick: createInstance looks up a SeatsMapInteractor in
 * the target scope and hands it to the presenter's constructor. All five annotation flags answer
 * false, so the presenter is treated as neither scoped, a singleton nor releasable.
 */
package com.jalneno.presenter;

import com.data.interactor.SeatsMapInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class SeatsMapPresenter__Factory implements Factory<SeatsMapPresenter> {

  @Override
  public SeatsMapPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope it receives, so the interactor is resolved from the
    // requesting scope itself.
    SeatsMapInteractor seatsMapInteractor = getTargetScope(scope).getInstance(SeatsMapInteractor.class);
    return new SeatsMapPresenter(seatsMapInteractor);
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
