/*
 * Sets the presenter field of a constructed TicketOrdersFragment from the TicketOrdersPresenter
 * that the given scope resolves.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.TicketOrdersPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TicketOrdersFragment__MemberInjector implements MemberInjector<TicketOrdersFragment> {
  @Override public void inject(TicketOrdersFragment target, Scope scope) {
    target.presenter = scope.getInstance(TicketOrdersPresenter.class);
  }
}
