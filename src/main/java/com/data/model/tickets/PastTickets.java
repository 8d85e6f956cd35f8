/*
 * Holds a list of MyTicket entries, kept as passed in and exposed through one getter.
 */
package com.data.model.tickets;

import java.util.List;

public class PastTickets {

  private final List<MyTicket> myTickets;

  public PastTickets(List<MyTicket> myTickets) {
    this.myTickets = myTickets;
  }

  public List<MyTicket> getMyTickets() {
    return myTickets;
  }

}
