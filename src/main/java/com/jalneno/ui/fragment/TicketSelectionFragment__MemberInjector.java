/*
 * Injects the TicketSelectionPresenter resolved from the supplied scope into the presenter field
 * of a constructed TicketSelectionFragment.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.TicketSelectionPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TicketSelectionFragment__MemberInjector implements MemberInjector<TicketSelectionFragment> {
  @Override public void inject(TicketSelectionFragment target, Scope scope) {
    target.presenter = scope.getInstance(TicketSelectionPresenter.class);
  }
}
