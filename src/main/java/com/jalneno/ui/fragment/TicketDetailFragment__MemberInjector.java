/*
 * Fills presenter and ticketTransferFragment on a constructed TicketDetailFragment, resolving each
 * from the given scope in turn.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.TicketDetailPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TicketDetailFragment__MemberInjector implements MemberInjector<TicketDetailFragment> {
  @Override public void inject(TicketDetailFragment target, Scope scope) {
    target.presenter = scope.getInstance(TicketDetailPresenter.class);
    // The transfer fragment is looked up by class, so it comes from the scope's binding or factory
    // for TicketTransferFragment.
    target.ticketTransferFragment = scope.getInstance(TicketTransferFragment.class);
  }
}
