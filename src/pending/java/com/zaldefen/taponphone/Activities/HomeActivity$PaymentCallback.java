package com.zaldefen.taponphone.Activities;

import card.exchange.BrandResolver;
import app.flow.model.CardRecord;
import app.callbacks.BooleanCallback;
import sdk.core.impl.text.StringCipher;
import app.payment.context.TransactionRecord;
import app.branding.BrandingFragment;

import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.PaymentStatus;
import com.zaldefen.taponphone.Enums.TransactionType;
import com.zaldefen.taponphone.TapOnPhone;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity$PaymentCallback implements BooleanCallback {
    private final HomeActivity activity;
    private final CardRecord card;
    private final PaymentData data;
    private final JSONObject json;
    private final Map map;
    private final String message;
    private final TransactionRecord transaction;
    private final TransactionType type;

    public HomeActivity$PaymentCallback(HomeActivity activity, PaymentData data, Map map, CardRecord card, String message, JSONObject json, TransactionType type, TransactionRecord transaction) {
        this.activity = activity;
        this.data = data;
        this.map = map;
        this.card = card;
        this.message = message;
        this.json = json;
        this.type = type;
        this.transaction = transaction;
    }

    @Override
    public void onResult(boolean z) {
        if (z) {
            try {
                JSONObject bankData = new JSONObject(this.data.getDynamicBankData());
                int keyGuard = StringCipher.primaryGuard();
                JSONObject mergedData = new JSONObject(this.map.get(StringCipher.decode(keyGuard * 2 % keyGuard != 0 ? StringCipher.unscramble(23, 20, "") : "", 5, 26)).toString());
                Iterator<String> keys = bankData.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    mergedData.put(next, bankData.get(next));
                }
                this.data.setDynamicBankData(mergedData.toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            if (TapOnPhone.brandingEnabled) {
                PaymentStatus failStatus = PaymentStatus.FAIL;
                BrandResolver resolver = this.card.keyInfo;
                HomeActivity owner = this.activity;
                PaymentData paymentData = this.data;
                PaymentStatus partialStatus = PaymentStatus.PARTIAL_PAYMENT;
                BrandingFragment.BrandingArguments arguments = new BrandingFragment.BrandingArguments(partialStatus, resolver, paymentData, true);
                int logGuard = StringCipher.primaryGuard();
                owner.reporter.debug(HomeActivity$PaymentCallback.class,
                        this.message + StringCipher.decode(logGuard * 5 % logGuard != 0 ? StringCipher.decode("", 68, 9) : "", 5, 122));
                owner
                        .helper = BrandingFragment.newInstance(arguments);
                owner
                        .helper.brandingListener = result -> HomeActivity.finishPayment(this.activity, this.card, paymentData, PaymentStatus.PARTIAL_PAYMENT, true);
                int titleGuard = StringCipher.primaryGuard();
                HomeActivity.showMessage(owner, owner.helper, StringCipher.decode(titleGuard * 3 % titleGuard != 0 ? StringCipher.decode(82, "") : "", 4, 69));
            } else {
                HomeActivity.finishPayment(this.activity, this.card, this.data, PaymentStatus.PARTIAL_PAYMENT, true);
            }
            try {
                this.card.wipe();
            } catch (Exception ignored) {
            }
        } else {
            HomeActivity owner = this.activity;
            CardRecord failedCard = this.card;
            JSONObject request = this.json;
            TransactionType transactionType = this.type;
            owner.onError(failedCard, request, transactionType, -1, this.transaction);
        }
    }
}
