/*
 * Carries the details gathered from a Facebook login: id, email, first and last name, and a linked
 * third-party login record, all set once in the constructor and read back through getters.
 */
package com.data.model.tickets;

import com.data.model.tickets.server.UserThirdLogins;

public class FacebookRegister {
  String facebooId;
  String email;
  String first_name;
  String last_name;
  UserThirdLogins userThirdLogins;

  public FacebookRegister(String facebooId, String email, String first_name, String last_name, UserThirdLogins userThirdLogins) {
    this.facebooId = facebooId;
    this.email = email;
    this.first_name = first_name;
    this.last_name = last_name;
    this.userThirdLogins = userThirdLogins;
  }

  public String getFacebooId() {
    return facebooId;
  }

  public String getEmail() {
    return email;
  }

  public String getFirst_name() {
    return first_name;
  }

  public String getLast_name() {
    return last_name;
  }

  public UserThirdLogins getUserThirdLogins() {
    return userThirdLogins;
  }

}
