// Stand-in for the 3-D Secure SDK that the card payment screens use (not served anywhere here).
// It authenticates no one: a challenge reports ERROR unless a caller sets another result.
package com.solretix.cardinalmobilesdk.models;

public enum CardinalActionCode {
    SUCCESS, NOACTION, FAILURE, ERROR, CANCEL, TIMEOUT
}
