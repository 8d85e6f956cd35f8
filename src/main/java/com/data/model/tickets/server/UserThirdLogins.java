/*
 * Holds three strings for a third-party login and lets Android pass them between components as a
 * Parcelable; writeToParcel and the Parcel constructor move the fields in the same order, and
 * CREATOR rebuilds instances from a Parcel.
 */
package com.data.model.tickets.server;

import android.os.Parcel;
import android.os.Parcelable;

public class UserThirdLogins implements Parcelable {

    private final String credencial;
    private final String type;
    private final String token;

    public UserThirdLogins(String credencial, String type, String token) {
        this.credencial = credencial;
        this.type = type;
        this.token = token;
    }

    /**
     * Reads must follow the order of writeToParcel (credencial, type, token), or the values land
     * in the wrong fields.
     */
    protected UserThirdLogins(Parcel in) {
        credencial = in.readString();
        type = in.readString();
        token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(credencial);
        dest.writeString(type);
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserThirdLogins> CREATOR = new Parcelable.Creator<UserThirdLogins>() {
        @Override
        public UserThirdLogins createFromParcel(Parcel in) {
            return new UserThirdLogins(in);
        }

        @Override
        public UserThirdLogins[] newArray(int size) {
            return new UserThirdLogins[size];
        }
    };
}
