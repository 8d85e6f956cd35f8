// Stand-in for the Facebook login SDK (a sign-in service that is not used here): sign-in through
// it always reports an error, so only e-mail sign-in works.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
