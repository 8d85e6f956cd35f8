/*
 * Wraps a list of MyTicket entries, stored as given and returned by its getter.
 */
package com.data.model.tickets;

import java.util.List;

public class FutureTickets {

  private final List<MyTicket> myTickets;

  public FutureTickets(List<MyTicket> myTickets) {
    this.myTickets = myTickets;
  }

  public List<MyTicket> getMyTickets() {
    return myTickets;
  }

}
