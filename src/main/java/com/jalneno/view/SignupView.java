/*
 * Contract for filling in and checking the signup form: it prefills email, name, last name, gender
 * and college, reports field errors as int values, sets the visibility of the password and email
 * fields, and signals loading, success and closing.
 */
package com.jalneno.view;

/**
 * Interface for Signup View
 */

public interface SignupView {
  void showNameError(int emailError);

  void showLastnameError(int emailError);

  void showCpfError(int passwordError);

  void showPasswordError(int passwordError);

  void showPasswordConfirmError(int passwordError);

  void setEmail(String email);

  void setName(String name);

  void setLastname(String lastname);

  void showBornDateError(int error);

  void showEmailError(int error);

  void showEmailConfirmError(int error);

  void setPasswordConfirmVisibility(int visible);

  void setEmailConfirmVisibility(int visible);

  void setPasswordVisibility(int visible);

  void closeView();

  void showLoading();

  void hideLoading();

  void showSnackBarError(int error);

  void setGender(String ticketGender);

  void setCollegeText(String ticketCollege);

  void showSignupSuccess();

  void initGenderEdit();
}
