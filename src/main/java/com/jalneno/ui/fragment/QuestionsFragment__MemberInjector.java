/*
 * Gives QuestionsFragment its presenter by asking the scope for a QuestionsPresenter and writing
 * the result straight into the field.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.QuestionsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class QuestionsFragment__MemberInjector implements MemberInjector<QuestionsFragment> {

  @Override
  public void inject(QuestionsFragment target, Scope scope) {
    target.presenter = scope.getInstance(QuestionsPresenter.class);
  }
}
