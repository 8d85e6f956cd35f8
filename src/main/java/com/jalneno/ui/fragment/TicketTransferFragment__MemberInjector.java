/*
 * Assigns the presenter field of a constructed TicketTransferFragment from the
 * TicketTransferPresenter that the given scope supplies.
 */
package com.jalneno.ui.fragment;

import com.jalneno.presenter.TicketTransferPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TicketTransferFragment__MemberInjector implements MemberInjector<TicketTransferFragment> {
  @Override public void inject(TicketTransferFragment target, Scope scope) {
    target.presenter = scope.getInstance(TicketTransferPresenter.class);
  }
}
