// Stand-in for the Facebook login SDK (a sign-in service that is not used here): sign-in through
// it always reports an error, so only e-mail sign-in works.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    /** Returns whether the result belonged to a Facebook sign-in: never, here. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
