/*
 * Static helpers for Facebook sign-out through the SDK's shared LoginManager, a setter for a
 * stored user image URL, and default phone prefixes with country code 55 and ISO code BR.
 */
package com.jalneno.util;

import com.facebook.login.LoginManager;

public class FacebookUtils {




  private static String USER_FACEBOOK_IMAGE;

  public static String DEFAULT_COUNTRY_CODE = "55";
  public static String DEFAULT_COUNTRY_CODE_ISO = "BR";
  public static String DEFAULT_INITIAL_PHONE_NUMBER = "11";



  public static void doFacebookLogout() {
    LoginManager.getInstance().logOut();
  }



  public static void setUserFacebookImage(String url) {
    USER_FACEBOOK_IMAGE = url;
  }

}
