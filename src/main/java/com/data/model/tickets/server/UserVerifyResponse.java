/*
 * A BaseResponse subclass carrying a verified phone value at top level and a nested
 * UserVerifyResult that holds its own copy.
 */
package com.data.model.tickets.server;

import com.data.model.store.server.BaseResponse;

public class UserVerifyResponse extends BaseResponse {

   public String phoneVerified;
   public UserVerifyResult result;

    public void setPhoneVerified(String phoneVerified) {

        this.phoneVerified = phoneVerified;
    }

    public String getPhoneVerified() {
        return this.phoneVerified;
    }

    public UserVerifyResult getResult() {

        return result;
    }

}
