package com.zaldefen.taponphone.Activities;

import app.codec.HexCodec;
import a.a.a.payment.config.CardTransactionHandler;
import a.a.a.payment.config.CurrencyConfig;
import app.aid.AidSelector;
import app.aid.entry.AidEntry;
import app.branding.BrandingFragment;
import app.branding.PayStartFragment;
import app.branding.PaymentErrorFragment;
import app.branding.TapOnPhoneFragment;
import app.callbacks.BooleanCallback;
import app.callbacks.IntCallback;
import app.client.core.payment.PaymentResult;
import app.client.core.payment.listener.PaymentResultListener;
import app.client.core.payment.model.VerificationType;
import app.client.core.request.TransactionRequest;
import app.contactless.flow.ContactlessActivity;
import app.crypto.DeviceReporter;
import app.crypto.EnvironmentManager;
import app.flow.model.CardRecord;
import app.flow.session.NfcCardCommunicator;
import app.network.VolleyManager;
import app.payment.AuthInfo;
import app.payment.SessionKey;
import app.payment.context.TransactionRecord;
import app.payment.response.PaymentProcessor;
import app.strings.StringDecoder;
import app.sync.DccPaymentHandler;
import card.exchange.BrandResolver;
import sdk.core.impl.codes.ResultCode;
import sdk.core.impl.session.AppState;
import sdk.core.impl.session.callbacks.ResponseCallback;
import sdk.core.impl.text.StringCipher;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zaldefen.pinonglass.PinFragment;
import com.zaldefen.pinonglass.listener.PinResultListener;
import com.zaldefen.pinonglass.utils.PinBlockBuilder;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.Brand;
import com.zaldefen.taponphone.Enums.NotifyPaymentResultStatus;
import com.zaldefen.taponphone.Enums.PaymentStatus;
import com.zaldefen.taponphone.Enums.TransactionType;
import com.zaldefen.taponphone.R;
import com.zaldefen.taponphone.TapOnPhone;

import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's payment screen: shows the start screen, then the approach-card screen; reads the
 * tapped card through the card-reader SDK ({@link CardTransactionHandler}), asks for the PIN when
 * the card wants it online, and ends on the brand animation or the error screen, reporting the
 * result through {@link TapOnPhone#notifyPaymentResult}.
 */
public class HomeActivity extends ContactlessActivity implements PaymentResultListener, PinResultListener, DccPaymentHandler.Listener {

    private static final String PPSE = "2PAY.SYS.DDF01";
    private static final long POLL_MINUTES = 15;

    public BrandingFragment helper;
    public DeviceReporter reporter;
    public DeviceReporter logger;
    public AppState appState;
    public SharedPreferences preferences;
    public ScheduledExecutorService scheduler;
    public Map<String, String> extraParams = new HashMap<>();
    public boolean annulmentInProgress;

    /** The merchant's terms for card readings, in reais. */
    public CurrencyConfig currencyConfig;
    public TransactionRecord transaction;
    public TapOnPhoneFragment tapFragment;
    public CardRecord card;
    /** The card reader's result of the payment under way. */
    public PaymentResult cardResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tap_on_phone_activity);
        reporter = DeviceReporter.getInstance(this);
        logger = reporter;
        appState = new AppState(this);
        appState.resultCallback = code -> {
            if (code == ResultCode.DEVICE_NOT_SECURE.code) disconnect(true);
        };
        preferences = getSharedPreferences("tap_on_phone", Context.MODE_PRIVATE);
        scheduler = Executors.newSingleThreadScheduledExecutor();
        currencyConfig = new CurrencyConfig(true, String.valueOf(getApplicationInfo().loadLabel(getPackageManager())),
                5000.0, 200.0, Currency.getInstance(new Locale("pt", "BR")), "Tap on phone");
        showFragment(this, new PayStartFragment(), "start");
        scheduler.schedule(new PollingTask(this), getPollInterval(this), TimeUnit.MINUTES);
        TapOnPhone sdk = TapOnPhone.getInstance();
        onData(new AuthInfo(sdk.amount, String.valueOf(currencyConfig.currency.getNumericCode()), true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scheduler.shutdownNow();
    }

    /**
     * Starts (or, from the error screen, starts again) reading a card for the amount in the
     * currency: the transaction is set up off the UI thread, then the approach-card screen shows.
     */
    public void onData(AuthInfo authInfo) {
        scheduler.execute(() -> {
            TransactionRecord record = new TransactionRecord(authInfo.getAccountId(), Integer.parseInt(authInfo.getAuthCode()));
            record.setTransactionType(TapOnPhone.getInstance().transactionType);
            TapOnPhoneFragment fragment = TapOnPhoneFragment.newInstance(record);
            runOnUiThread(() -> {
                transaction = record;
                tapFragment = fragment;
                showFragment(this, fragment, "tap");
            });
        });
    }

    /** The reading ended with no card result (time out, or it could not start). */
    public void onRandomReady(SessionKey sessionKey) {
        runOnUiThread(() -> showError(null, NotifyPaymentResultStatus.TIME_EXPIRED, null, -1));
    }

    /** The connection was lost while the card was read: the reading starts again. */
    public void restoreSession(SessionKey sessionKey) {
        onData(new AuthInfo(transaction.accountNumber, String.valueOf(transaction.index), true));
    }

    /** The user closed the payment screen. */
    public void disconnect(boolean canceled) {
        cancelTransaction();
        finish();
        TapOnPhone.getInstance().notifyPaymentResult(PaymentStatus.FAIL, null, !annulmentInProgress, (short) 0,
                canceled ? NotifyPaymentResultStatus.CANCELED : NotifyPaymentResultStatus.ABORTED);
    }

    /** Selects the card's application and runs the kernel transaction on it. */
    @Override
    public void onCardDetected(NfcCardCommunicator communicator) {
        runOnUiThread(() -> tapFragment.updateCardState(true));
        card = new CardRecord();
        card.profile = TapOnPhone.getInstance().getAidType();
        try {
            String aid = firstApplication(communicator, communicator.transceive(select(PPSE.getBytes())));
            card.keyInfo = BrandResolver.of(aid);
            byte[] answer = communicator.transceive(select(HexCodec.decode(aid)));
            CardTransactionHandler handler = new CardTransactionHandler();
            handler.setKeyStore(communicator);
            handler.setCallback(this);
            handler.startTransaction(currencyConfig, getApplication(),
                    new TransactionRequest(transaction.accountNumber, transaction.transactionType, System.currentTimeMillis()),
                    aid, Arrays.copyOf(answer, answer.length - 2));
        } catch (RuntimeException e) {
            reporter.error(HomeActivity.class, String.valueOf(e));
            runOnUiThread(() -> onError(card, null, transaction.transactionType, -1, transaction));
        }
    }

    /** The card reader's result: online (with the PIN when the card asks for it), approved, declined or try again. */
    @Override
    public void onRandomReady(PaymentResult result) {
        cardResult = result;
        String pan = result.dataRecord == null ? null : result.dataRecord.tags.get("5A");
        if (pan != null) card.primaryData = HexCodec.decode(pan);
        runOnUiThread(() -> {
            switch (result.status) {
                case request:
                    if (result.verification == VerificationType.pin) {
                        PinFragment pin = PinFragment.newInstance(TapOnPhone.getInstance().getStringProvider().getAmount(transaction.accountNumber));
                        pin.setPinBlock(new PinBlockBuilder(PinBlockBuilder.ISO0).pan(card.primaryData).build());
                        pin.setPinResultListener(this);
                        showFragment(this, pin, "pin");
                    } else {
                        goOnline();
                    }
                    break;
                case accept:
                    approve(result, new JSONObject(), false);
                    break;
                case next:
                    onData(new AuthInfo(transaction.accountNumber, String.valueOf(transaction.index), true));
                    break;
                default:
                    showError(null, NotifyPaymentResultStatus.DECLINED, result.error, -1);
            }
        });
    }

    @Override
    public void onPinResult(boolean entered, byte[] pinBlock, int length) {
        card.pinKey = pinBlock;
        goOnline();
    }

    @Override
    public void onPinCanceled(String amount) {
        disconnect(true);
    }

    /**
     * Ends an authorised payment, in full or in part: its data (card digits from the card's '5A')
     * to the host, with the brand animation first.
     */
    private void approve(PaymentResult result, JSONObject response, boolean partial) {
        PaymentData data = new PaymentData();
        data.setTransactionType(transaction.transactionType);
        data.setBrand(card.keyInfo == BrandResolver.DEFAULT ? Brand.UNKNOWN : Brand.valueOf(card.keyInfo.name()));
        data.setCurrencyCode(String.valueOf(transaction.index));
        data.setAmount(Math.round(Double.parseDouble(transaction.accountNumber) * 100));
        String pan = result.dataRecord == null ? null : result.dataRecord.tags.get("5A");
        if (pan != null && pan.length() >= 10) {
            data.setCardFirstNumbers(pan.substring(0, 6));
            data.setCardLastDigits(pan.replace("F", "").substring(pan.replace("F", "").length() - 4));
        }
        data.setDynamicBankData(response.toString());
        Map<String, Object> dataMap = new HashMap<>();
        // the answer's data, under the (hidden) key AuthorizationCallback reads it by
        dataMap.put(StringDecoder.decode(216, ""), response);
        // the acquirer's variant keeps the payment's data (PaymentSubmitter), then the callback ends the payment
        PaymentProcessor.getInstance().applyPaymentData(data, transaction, partial
                ? new PaymentCallback(this, data, dataMap, card, "", response, transaction.transactionType, transaction)
                : new AuthorizationCallback(this, data, dataMap, card, "", response, transaction.transactionType, transaction));
    }

    /**
     * Sends the payment to the acquirer: the message is built by the acquirer's variant, the
     * answer is read by it and comes back through this activity as its listener.
     */
    private void goOnline() {
        int[] counter = {transaction.getSequenceNumber()};
        try {
            if (EnvironmentManager.instance == null) new EnvironmentManager(getApplicationContext());
            if (VolleyManager.instance == null) VolleyManager.instance = new VolleyManager(getApplicationContext());
            PaymentProcessor processor = PaymentProcessor.getInstance();
            JSONObject request = processor.buildRequest(transaction, counter[0], 0, new HashMap<>(extraParams), null);
            VolleyManager.instance.add(new JsonObjectRequest(Request.Method.POST, EnvironmentManager.instance.getBaseUrl(), request,
                    response -> processor.fillRequest(response, card, new HashMap<>(), counter, transaction.transactionType, this, transaction),
                    error -> onError(card, null, transaction.transactionType, -1, transaction)));
        } catch (RuntimeException e) {
            reporter.error(HomeActivity.class, String.valueOf(e));
            onError(card, null, transaction.transactionType, -1, transaction);
        }
    }

    /** The acquirer took the payment: in part when the variant names it a partial payment, else in full. */
    @Override
    public void onSuccess(CardRecord card, JSONObject response, int[] counter, TransactionType type, Map<String, Object> fields, TransactionRecord record) {
        runOnUiThread(() -> approve(cardResult, response, type == TransactionType.PartialPayment));
    }

    @Override
    public void onApproved(CardRecord card, JSONObject response, int[] counter, TransactionType type) {
        runOnUiThread(() -> approve(cardResult, response, false));
    }

    @Override
    public void onError(CardRecord card, JSONObject response, TransactionType type, int resultCode, TransactionRecord record) {
        showError(response, NotifyPaymentResultStatus.DECLINED, null, resultCode);
    }

    private void showError(JSONObject response, NotifyPaymentResultStatus status, String detail, int resultCode) {
        PaymentErrorFragment fragment = PaymentErrorFragment.newInstance(transaction.accountNumber, annulmentInProgress,
                String.valueOf(transaction.index), response == null ? null : response.toString(), status,
                transaction.transactionType, detail, null, new HashMap<>(extraParams), resultCode);
        showFragment(this, fragment, "error");
    }

    public static void finishPayment(HomeActivity activity, CardRecord card, PaymentData data, PaymentStatus status, boolean partial) {
        TapOnPhone sdk = TapOnPhone.getInstance();
        if (card != null && card.pinKey != null) sdk.pinKey = HexCodec.encode(card.pinKey);
        activity.cancelTransaction();
        activity.finish();
        sdk.notifyPaymentResult(status, data, !activity.annulmentInProgress, (short) 0, NotifyPaymentResultStatus.SUCCESS);
    }

    public static void showFragment(HomeActivity activity, Fragment fragment, String tag) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.tap_on_phone_container, fragment, tag)
                .commitAllowingStateLoss();
    }

    public static void showMessage(HomeActivity activity, BrandingFragment fragment, String tag) {
        showFragment(activity, fragment, tag);
    }

    public static void showMessage(HomeActivity activity, String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static long getPollInterval(HomeActivity activity) {
        return POLL_MINUTES;
    }

    private static byte[] select(byte[] name) {
        byte[] command = new byte[name.length + 6];
        command[1] = (byte) 0xA4;
        command[2] = 0x04;
        command[4] = (byte) name.length;
        System.arraycopy(name, 0, command, 5, name.length);
        return command;
    }

    /** The AID of the card's application that the terminal takes first, by the PPSE's priorities and the allow-list. */
    private String firstApplication(NfcCardCommunicator communicator, byte[] ppse) {
        AidSelector selector = new AidSelector(communicator, card.profile);
        selector.parseResponse(ppse);
        AidEntry entry = selector.nextEntry();
        if (entry == null) throw new IllegalStateException("no application on the card that the terminal takes");
        return HexCodec.encode(entry.aid);
    }

    public static class RequestCallback implements ResponseCallback {
        private final HomeActivity activity;

        public RequestCallback(HomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(String s) {
            // The log prefix is kept encoded and decoded on use
            int guard = StringCipher.quaternaryGuard();
            this.activity.reporter.debug(RequestCallback.class,
                    StringCipher.unscramble(91, 5, guard * 3 % guard != 0 ? StringCipher.decode("", 40, 58) : "") + s);
            this.activity.appState.verify(s);
        }

        @Override
        public void onFailure(Exception e) {
            int guard = StringCipher.tertiaryGuard();
            this.activity.reporter.error(RequestCallback.class,
                    StringCipher.unscramble(guard * 4 % guard != 0 ? StringCipher.unscramble(65, "") : "", 252, 77) + e.getMessage());
            IntCallback callback = this.activity.appState.resultCallback;
            if (callback != null) {
                callback.onValue((short) ResultCode.REQUEST_FAILED.code);
            }
        }
    }

    public static class PaymentCallback implements BooleanCallback {
        private final HomeActivity activity;
        private final CardRecord card;
        private final PaymentData data;
        private final JSONObject json;
        private final Map map;
        private final String message;
        private final TransactionRecord transaction;
        private final TransactionType type;

        public PaymentCallback(HomeActivity activity, PaymentData data, Map map, CardRecord card, String message, JSONObject json, TransactionType type, TransactionRecord transaction) {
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
                if (TapOnPhone.showBranding) {
                    PaymentStatus failStatus = PaymentStatus.FAIL;
                    BrandResolver resolver = this.card.keyInfo;
                    HomeActivity owner = this.activity;
                    PaymentData paymentData = this.data;
                    PaymentStatus partialStatus = PaymentStatus.PARTIAL_PAYMENT;
                    BrandingFragment.BrandingArguments arguments = new BrandingFragment.BrandingArguments(partialStatus, resolver, paymentData, true);
                    int logGuard = StringCipher.primaryGuard();
                    owner.reporter.debug(PaymentCallback.class,
                            this.message + StringCipher.decode(logGuard * 5 % logGuard != 0 ? StringCipher.decode("", 68, 9) : "", 5, 122));
                    owner
                            .helper = BrandingFragment.newInstance(arguments);
                    owner
                            .helper.brandingListener = result -> {
                                HomeActivity.finishPayment(this.activity, this.card, paymentData, PaymentStatus.PARTIAL_PAYMENT, true);
                                this.card.wipe();
                            };
                    int titleGuard = StringCipher.primaryGuard();
                    HomeActivity.showMessage(owner, owner.helper, StringCipher.decode(titleGuard * 3 % titleGuard != 0 ? StringCipher.decode(82, "") : "", 4, 69));
                } else {
                    HomeActivity.finishPayment(this.activity, this.card, this.data, PaymentStatus.PARTIAL_PAYMENT, true);
                    try {
                        this.card.wipe();
                    } catch (Exception ignored) {
                    }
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

    public static class PollingTask implements Runnable {
        private final HomeActivity activity;

        public PollingTask(HomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            AppState state = this.activity.appState;
            // The preference key is kept encoded and decoded on use
            int guard = StringCipher.secondaryGuard();
            String key = StringCipher.decode(guard * 3 % guard != 0 ? StringCipher.decode("", 58, 33) : "", 3);
            state.isDeviceSecure("",
                    this.activity.preferences.getInt(key, -1),
                    false);
            // Reschedules itself after the activity's polling interval
            this.activity.scheduler.schedule(this,
                    HomeActivity.getPollInterval(this.activity),
                    TimeUnit.MINUTES);
        }
    }

    public static class HomeActivityTask implements Runnable {
        public final HomeActivity activity;

        public HomeActivityTask(HomeActivity home) {
            this.activity = home;
        }

        @Override
        public void run() {
            HomeActivity homeActivity = this.activity;
            String divisorText = "";
            int guard = Integer.parseInt("");
            int total = 1;
            int seed;
            int modulus;
            int factor;
            if (guard != 0) {
                seed = 1;
                modulus = 1;
                factor = 1;
            } else {
                seed = StringDecoder.nextInt();
                factor = 4;
                modulus = seed;
            }
            String title;
            if (seed * factor % modulus != 0) {
                title = StringDecoder.decode("", 76, 90);
            } else {
                title = "";
            }
            int secondGuard = Integer.parseInt("");
            int step = 10;
            int first = 26;
            int second = 91;
            String keyText;
            int third;
            int counter;
            if (secondGuard != 0) {
                keyText = "";
                third = 1;
                counter = 10;
            } else {
                counter = 8;
                keyText = "";
                third = 117;
                second = 26;
                first = 91;
            }
            int key;
            if (counter != 0) {
                key = first + (second + third);
                keyText = "";
            } else {
                key = 1;
            }
            if (Integer.parseInt(keyText) == 0) {
                title = StringDecoder.decode(title, key, 119);
                key = StringDecoder.nextInt();
            }
            String message = key * 4 % key == 0 ? ""
                    : StringDecoder.unscramble(71, 75, "");
            String pending;
            int addend;
            if (Integer.parseInt("") != 0) {
                step = 5;
                pending = "";
                addend = 1;
            } else {
                pending = "";
                addend = 3;
                total = 117;
            }
            int divisor;
            if (step != 0) {
                total += addend + addend;
                divisor = 13;
            } else {
                divisor = 0;
                divisorText = pending;
            }
            HomeActivity.showMessage(homeActivity, title,
                    StringDecoder.decode(message, Integer.parseInt(divisorText) == 0 ? total / (divisor + divisor) : total, 90));
        }
    }
}
