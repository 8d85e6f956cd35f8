/*
 * Handles the yes/no result of a card authorization for the home screen. On success it copies
 * every key of the bank JSON stored on the PaymentData into a JSON copy of one request-map entry,
 * adds the card profile name, and stores the merged text back. It then finishes the payment as
 * approved and wipes the card, either at once or after a branding fragment reports back. On
 * failure it passes the stored card, JSON, type and record to HomeActivity.onError. All context
 * comes in through the constructor, so each instance serves one authorization.
 */
package com.zaldefen.taponphone.Activities;

import app.branding.BrandingFragment;
import app.callbacks.BooleanCallback;
import app.flow.model.CardRecord;
import app.payment.context.TransactionRecord;
import app.strings.StringDecoder;

import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.PaymentStatus;
import com.zaldefen.taponphone.Enums.TransactionType;
import com.zaldefen.taponphone.TapOnPhone;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationCallback implements BooleanCallback {

    public final HomeActivity homeActivity;
    public final PaymentData paymentData;
    /**
     * Raw map. One entry is read by a decoded key, and its toString() must be JSON object text, or
     * the success path throws.
     */
    public final Map dataMap;
    public final CardRecord cardRecord;
    public final String message;
    public final JSONObject json;
    public final TransactionType transactionType;
    public final TransactionRecord transactionRecord;

    public AuthorizationCallback(HomeActivity homeActivity, PaymentData paymentData, Map dataMap, CardRecord cardRecord,
                                 String message, JSONObject json, TransactionType transactionType, TransactionRecord transactionRecord) {
        this.homeActivity = homeActivity;
        this.paymentData = paymentData;
        this.dataMap = dataMap;
        this.cardRecord = cardRecord;
        this.message = message;
        this.json = json;
        this.transactionType = transactionType;
        this.transactionRecord = transactionRecord;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            // merge the bank data returned by authorization into the request data
            try {
                JSONObject bankData = new JSONObject(paymentData.getDynamicBankData());
                // This builds a new object from the entry's string form, so the map entry itself
                // stays unchanged.
                JSONObject json = new JSONObject(dataMap.get(StringDecoder.decode(216, "")).toString());

                // Bank keys overwrite request keys of the same name. For example, if both hold
                // "a", the value from bankData wins.
                Iterator<String> keys = bankData.keys();
                while(keys.hasNext()) {
                    String key = keys.next();
                    json.put(key, bankData.get(key));
                }

                // This is written after the merge, so the profile name replaces any bank value
                // stored under the same key.
                json.put(StringDecoder.decode(3, ""), cardRecord.profile.name());

                paymentData.setDynamicBankData(json.toString());
            } catch (JSONException e) {
                // A parse failure escapes as an unchecked exception, so neither finishPayment nor
                // wipe runs.
                throw new RuntimeException(e);
            }

            if (TapOnPhone.showBranding) {
                // show the branding screen; the payment is finished once it reports back
                BrandingFragment.BrandingArguments arguments = new BrandingFragment.BrandingArguments(PaymentStatus.PAYMENT_APPROVED, cardRecord.keyInfo, paymentData, true);
                homeActivity.logger.reportClassDelayed(AuthorizationCallback.class, message + StringDecoder.decode(5, ""));

                homeActivity.helper = BrandingFragment.newInstance(arguments);

                // the card is wiped once the payment is finished with it
                homeActivity.helper.brandingListener = result -> {
                    // finishPayment runs before wipe because it still receives the card record.
                    HomeActivity.finishPayment(homeActivity, cardRecord, paymentData, PaymentStatus.PAYMENT_APPROVED, false);
                    cardRecord.wipe();
                };

                HomeActivity.showFragment(homeActivity, homeActivity.helper, StringDecoder.decode(226, ""));
            } else {
                HomeActivity.finishPayment(homeActivity, cardRecord, paymentData, PaymentStatus.PAYMENT_APPROVED, false);

                // This branch swallows any wipe failure. The branding listener above does not, so
                // a failure there propagates from the listener.
                try {
                    cardRecord.wipe();
                }
                catch (Exception ignored) {}
            }

        } else {
            // The field json is used here, not the merged local one, and -1 is the code passed to
            // onError.
            homeActivity.onError(cardRecord, json, transactionType, -1, transactionRecord);
        }
    }
}
