// Stand-in for the 3-D Secure SDK that the card payment screens use (not served anywhere here).
// It authenticates no one: a challenge reports ERROR unless a caller sets another result.
package com.solretix.cardinalmobilesdk.services;

import com.solretix.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalInitService {
    void onSetupCompleted(String consumerSessionId);

    void onValidated(ValidateResponse response, String serverJwt);
}
