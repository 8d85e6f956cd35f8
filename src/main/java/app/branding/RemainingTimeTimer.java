package app.branding;

import android.os.CountDownTimer;

import com.zaldefen.taponphone.Enums.StringId;
import com.zaldefen.taponphone.TapOnPhone;

import app.payment.SessionKey;
import app.strings.StringDecoder;

public class RemainingTimeTimer extends CountDownTimer {

    public final TapOnPhoneFragment fragment;

    public RemainingTimeTimer(TapOnPhoneFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.elapsedTicks++;

        String remainingText = TapOnPhone.getInstance()
                .getStringProvider()
                .getString(StringId.RemainingTimeAmount);
        int seed = StringDecoder.guardValue();
        String placeholder = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode(67, ""), 120, 57);

        fragment.remainingTimeView.setText(remainingText
                .replaceAll(placeholder,
                        "" + (60 - fragment.elapsedTicks))
        );
    }

    @Override
    public void onFinish() {
        fragment.elapsedTicks++;

        fragment.remainingTimeView.setText(TapOnPhone.getInstance()
                .getStringProvider()
                .getString(StringId.TimeExpired)
        );

        if(!fragment.paymentDone) {
            fragment.homeActivity.onRandomReady(new SessionKey(fragment.transactionId, fragment.amountValue));
        }
    }
}
