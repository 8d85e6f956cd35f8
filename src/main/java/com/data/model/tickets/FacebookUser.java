/*
 * Holds a Facebook user's id, names, email and third-party login list. It passes between Android
 * components by serializing the whole object to one JSON string with Gson instead of writing each
 * field to the Parcel.
 */
package com.data.model.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import com.data.model.tickets.server.UserThirdLogins;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FacebookUser implements Parcelable {
  public static final Parcelable.Creator<FacebookUser> CREATOR = new Parcelable.Creator<FacebookUser>() {
    @Override
    public FacebookUser createFromParcel(Parcel source) {
      return new FacebookUser(source);
    }

    @Override
    public FacebookUser[] newArray(int size) {
      return new FacebookUser[size];
    }
  };
  private final String id;
  private final String name;
  private final String lastname;
  private final String email;
  private final ArrayList<UserThirdLogins> userThirdLogins;

  public FacebookUser(String id, String name, String lastname, String email, ArrayList<UserThirdLogins> userThirdLogins) {

    this.id = id;
    this.name = name;
    this.lastname = lastname;
    this.email = email;
    this.userThirdLogins = userThirdLogins;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getLastname() {
    return lastname;
  }

  public String getEmail() {
    return email;
  }

  public ArrayList<UserThirdLogins> getUserThirdLogins() {
    return userThirdLogins;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The Parcel carries only this JSON string; the static CREATOR is left out of it because Gson
   * skips static fields.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Gson gson = new Gson();
    String string = gson.toJson(this);
    dest.writeString(string);
  }

  /**
   * Gson builds a separate FacebookUser from the JSON, and its fields are copied over one by one
   * because the final fields here can only be assigned in a constructor.
   */
  protected FacebookUser(Parcel in) {
    Gson gson = new Gson();
    String jsonUser = in.readString();
    FacebookUser user = gson.fromJson(jsonUser, FacebookUser.class);
    this.id = user.id;
    this.name = user.name;
    this.lastname = user.lastname;
    this.email = user.email;
    this.userThirdLogins = user.userThirdLogins;
  }
}
