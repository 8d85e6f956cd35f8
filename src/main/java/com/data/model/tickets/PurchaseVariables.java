/*
 * Pairs a ticket code with a quantity, both fixed at construction as final fields.
 */
package com.data.model.tickets;

public class PurchaseVariables {

  private final Integer quantity;
  private final String ticketCode;

  public PurchaseVariables(Integer quantity, String ticketCode) {
    this.quantity = quantity;
    this.ticketCode = ticketCode;
  }

}
