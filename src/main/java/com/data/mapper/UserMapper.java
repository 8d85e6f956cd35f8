/*
 * Builds the app's User from a sign-in response plus an email supplied by the caller. College and
 * gender are each taken only when the object, its name and its id are all present; otherwise both
 * of that pair are set to null. The values pass through static fields that each call overwrites
 * before reading them.
 */
package com.data.mapper;

import com.data.model.tickets.User;
import com.data.model.tickets.server.SignInResponse;
import com.data.util.CommonsUtils;

public class UserMapper {

  /**
   * Shared across calls; toUser assigns all four on every call before building the User, so no
   * value from an earlier response carries over into the result.
   */
  private static String collegeName, genderName;
  private static Integer collegeId, genderId;

  /**
   * The email argument, separate from result.getEmail(), fills a later slot in the User. The
   * verified and birth dates are parsed with the pattern yyyy-MM-dd HH:mm:ss.
   */
  public static User toUser(String email, SignInResponse response) {

    SignInResponse.Result result = response.getResult();

    if (result.getCollege() != null && result.getCollege().getDisplayed_name() != null && result.getCollege().getId() != null) {
      collegeName = result.getCollege().getDisplayed_name();
      collegeId = result.getCollege().getId();
    } else {
      collegeName = null;
      collegeId = null;
    }

    if (result.getGender() != null && result.getGender().getName() != null && result.getGender().getId() != null) {
      genderName = result.getGender().getName();
      genderId = result.getGender().getId();
    } else {
      genderName = null;
      genderId = null;
    }

    return new User(
        result.getId(),
        result.getName(),
        result.getLastname(),
        result.getFullName(),
        result.getEmail(),
        result.getPhoneVerified(),
        result.getCpf(),
        CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", result.getDateVerified()),
        CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", result.getDateBirth()),
        result.getStatus(),
        genderName,
        genderId,
        collegeName,
        collegeId,
        result.getToken(),
        email,
        result.getPhoto(),
        result.getFacebookPhoto(),
        result.getTotalAgenciesLikes(),
        result.getTotalEventsLikes(),
        result.getPhoneVerifiedMaskedHide(),
        result.getDevice(),
        result.getAction(),
        result.getUserDelete()

    );
  }
}
