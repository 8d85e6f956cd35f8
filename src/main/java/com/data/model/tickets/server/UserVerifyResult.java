/*
 * Holds the verified phone value nested inside UserVerifyResponse, with a plain getter and setter.
 */
package com.data.model.tickets.server;

public class UserVerifyResult {
    public String phoneVerified;

    public void setPhoneVerified(String phoneVerified) {

        this.phoneVerified = phoneVerified;
    }

    public String getPhoneVerified() {
        return this.phoneVerified;
    }

}
