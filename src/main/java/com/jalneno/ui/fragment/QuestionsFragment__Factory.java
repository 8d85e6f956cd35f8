/*
 * Produces QuestionsFragment objects: each is constructed with no arguments, then passed with the
 * target scope to the member injector, which assigns its presenter.
 */
package com.jalneno.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class QuestionsFragment__Factory implements Factory<QuestionsFragment> {
  private MemberInjector<QuestionsFragment> memberInjector =  new QuestionsFragment__MemberInjector();

  @Override
  public QuestionsFragment createInstance(Scope scope) {
    // getTargetScope returns its argument, so this is the scope createInstance received.
    Scope targetScope = getTargetScope(scope);
    QuestionsFragment fragment = new QuestionsFragment();
    memberInjector.inject(fragment, targetScope);
    return fragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With all flags false, each request yields a separate, uncached QuestionsFragment.
   */
  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
