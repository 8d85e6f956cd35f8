/*
 * Immutable pairing of a card's display name with its brand code, both fixed at construction.
 */
package com.data.model.tickets;

public class CreditCard {

  private final String name;
  private final String cardBrandCode;

  public CreditCard(String name, String cardBrandCode) {
    this.name = name;
    this.cardBrandCode = cardBrandCode;
  }

  public String getName() {
    return this.name;
  }

  public String getCardBrandCode() {
    return this.cardBrandCode;
  }

}
