/*
 * Click handler for the error screen's back control when that control is not an exact Button. It
 * closes the task, logs, reports the stored tag plus a suffix through the owning fragment's
 * errorReporter, and then tells TapOnPhone that the payment failed.
 */
package app.branding;

import android.util.Log;
import android.view.View;

import app.strings.StringDecoder;

import com.zaldefen.taponphone.Enums.NotifyPaymentResultStatus;
import com.zaldefen.taponphone.Enums.PaymentStatus;
import com.zaldefen.taponphone.TapOnPhone;

public class GoBackListener implements View.OnClickListener {

    public final String errorMessage;
    public final PaymentErrorFragment owner;

    public GoBackListener(PaymentErrorFragment paymentErrorFragment, String errorMessage) {
        this.owner = paymentErrorFragment;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onClick(final View v) {
        owner.getActivity().finishAndRemoveTask();
        Log.e(StringDecoder.decodeRange(4, 124, ""), StringDecoder.decodeRange(4, 5, ""));

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(errorMessage);
        stringBuilder.append(StringDecoder.decodeRange(134, 99, ""));
        owner.errorReporter.reportClassDelayed(this.getClass(), stringBuilder.toString());

        // The owner's annulment flag is inverted here, and sequenceNumber is narrowed to short, so
        // 70000 arrives as 4464.
        TapOnPhone.getInstance().notifyPaymentResult(PaymentStatus.FAIL, owner.paymentData, !owner.isAnnulment, (short) owner.sequenceNumber, NotifyPaymentResultStatus.SUCCESS);
    }
}
