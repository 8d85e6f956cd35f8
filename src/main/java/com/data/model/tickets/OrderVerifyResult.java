/*
 * Carries an order's status and numeric id, both exposed only through getters.
 */
package com.data.model.tickets;

import com.data.model.tickets.server.Status;

public class OrderVerifyResult {

  private Status status;
  private int id;

  public Status getStatus() {
    return status;
  }

  public int getId() {
    return id;
  }
}
