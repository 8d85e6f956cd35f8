// Stand-in for the 3-D Secure SDK that the card payment screens use (not served anywhere here).
// It authenticates no one: a challenge reports ERROR unless a caller sets another result.
package com.solretix.cardinalmobilesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solretix.cardinalmobilesdk.models.CardinalActionCode;
import com.solretix.cardinalmobilesdk.models.ValidateResponse;
import com.solretix.cardinalmobilesdk.services.CardinalInitService;

public class Cardinal {
    /** Receives the outcome of a challenge: the activity, the result and the server JWT (null here). */
    public interface ResultListener {
        void onValidated(Context context, ValidateResponse response, String serverJwt);
    }

    private static final Cardinal INSTANCE = new Cardinal();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CardinalActionCode challengeResult = CardinalActionCode.ERROR;

    public static Cardinal getInstance() {
        return INSTANCE;
    }

    /** What the next challenges report; a test may set SUCCESS, which names the challenged transaction as processed. */
    public void setChallengeResult(CardinalActionCode challengeResult) {
        this.challengeResult = challengeResult;
    }

    /** Setting up collects nothing and approves nothing: it completes, with no session id. */
    public void init(String accessToken, CardinalInitService service) {
        main.post(() -> service.onSetupCompleted(null));
    }

    /** Runs no challenge: reports the current challenge result (ERROR by default). */
    public void cca_continue(String transactionId, String payload, Activity activity, ResultListener listener) {
        ValidateResponse result = challengeResult == CardinalActionCode.SUCCESS
                ? new ValidateResponse(challengeResult, null, transactionId) : new ValidateResponse(challengeResult, "unavailable", null);
        main.post(() -> listener.onValidated(activity, result, null));
    }
}
