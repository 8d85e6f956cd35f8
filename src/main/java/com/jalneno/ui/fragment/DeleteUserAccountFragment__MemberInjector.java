package com.jalneno.ui.fragment;

import com.jalneno.presenter.DeleteUserAccountPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeleteUserAccountFragment__MemberInjector implements MemberInjector<DeleteUserAccountFragment> {
  @Override public void inject(DeleteUserAccountFragment target, Scope scope) {
    // Takes the presenter from the scope the fragment is injected with; nothing else is set.
    target.presenter = scope.getInstance(DeleteUserAccountPresenter.class);
  }
}
