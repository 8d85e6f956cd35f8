// Stand-in for the Facebook login SDK (a sign-in service that is not used here): sign-in through
// it always reports an error, so only e-mail sign-in works.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
