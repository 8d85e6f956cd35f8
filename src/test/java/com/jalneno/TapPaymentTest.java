package com.jalneno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import a.a.a.payment.config.CardTransactionHandler;
import a.a.a.payment.config.CurrencyConfig;
import app.branding.PayStartFragment;
import app.branding.PaymentErrorFragment;
import app.branding.TapOnPhoneFragment;
import app.codec.HexCodec;
import app.flow.session.NfcCardCommunicator;
import app.payment.context.TransactionRecord;

import com.jalneno.ui.activity.MainActivity;
import com.jalneno.provider.ZaldefenStringProvider;
import com.jalneno.ui.fragment.PaymentSuccessFragment;
import com.jalneno.ui.fragment.PaymentTapFragment;
import com.jalneno.worker.PaymentTapWorker;
import com.talrolio.mpos.sdk.SdkTestSupport;
import com.talrolio.mpos.sdk.card.connectors.ConnectorType;
import com.talrolio.mpos.sdk.config.MPosConfiguration;
import com.talrolio.mpos.sdk.core.DiscoverMPos;
import com.talrolio.mpos.sdk.core.initialization.MPosModule;
import com.talrolio.mpos.sdk.data.external.ApplicationCandidateData;
import com.talrolio.mpos.sdk.data.external.PreProcessingIndicatorData;
import com.talrolio.mpos.sdk.data.external.TransactionExtras;
import com.talrolio.mpos.sdk.initialization.CustomInitializer;
import com.talrolio.mpos.sdk.module.CardReaderModule;
import com.talrolio.mpos.sdk.module.CardReaderModuleKt;
import com.zaldefen.pinonglass.PinFragment;
import com.zaldefen.pinonglass.listener.PinResultListener;
import com.zaldefen.pinonglass.ui.PinButton;
import com.zaldefen.pinonglass.utils.PinBlockBuilder;
import com.zaldefen.taponphone.Activities.HomeActivity;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.AidType;
import com.zaldefen.taponphone.Enums.Brand;
import com.zaldefen.taponphone.Enums.NotifyPaymentResultStatus;
import com.zaldefen.taponphone.Enums.PaymentStatus;
import com.zaldefen.taponphone.Enums.TransactionType;
import com.zaldefen.taponphone.TapOnPhone;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import stubcard.ContactlessCard;
import stubserver.Orders;
import stubserver.StubServer;

/** Paying by tapping a card on the phone: the checkout's tap option into the tap-on-phone SDK and back. */
@RunWith(RobolectricTestRunner.class)
public class TapPaymentTest {

    private static StubServer server;

    @BeforeClass
    public static void serve() {
        server = AppRunner.serve();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @After
    public void signOut() {
        AppRunner.reset();
        TapOnPhone.showBranding = true;
    }

    /**
     * The tap option opens the tap screen; paying starts the SDK's payment screen on its start
     * screen, and there it stays: the transaction's currency code is padded to four digits with a
     * removed hidden string, so TransactionRecord.getPaddedIndex never returns and the
     * approach-card screen never shows.
     */
    @Test
    public void tapOptionStartsTheSdkPaymentScreenWhichStopsWhereTheHiddenPaddingIsGone() {
        setDeviceSecure(true);
        MainActivity main = PaymentTest.paymentMethods(server, "Festival Aurora de Verão", "Pista - Inteira", "ana@example.com", "senha123");
        AppRunner.view(main, R.id.tap_debit_card_container).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentTapFragment, 5000));
        assertTrue(AppRunner.texts(main).contains(main.getString(R.string.order_value)));

        AppRunner.view(main, R.id.floating_button).performClick();
        Activity home = AppRunner.next(main);
        assertTrue(home instanceof HomeActivity);
        FragmentActivity sdk = (FragmentActivity) home;
        assertTrue(AppRunner.idleUntil(() -> shown(sdk) instanceof PayStartFragment, 3000));
        assertFalse(AppRunner.idleUntil(() -> shown(sdk) instanceof TapOnPhoneFragment, 2000));
        assertTrue(stopThreadsIn("getPaddedIndex") > 0);
        assertFalse(home.isFinishing());
        assertTrue(AppRunner.screen(main) instanceof PaymentTapFragment);
    }

    @Test
    public void pinKeypadReshufflesAfterEachPressEnablesEnterFromFourDigitsAndHandsOnTheBlock() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The sensor service's name is a hidden string (PinBlockDummy$1 hands back its argument),
        // so the device's sensor manager is put under the name the keypad asks for.
        ShadowContextImpl context = Shadow.extract(host.getBaseContext());
        context.setSystemService("pakuhz", host.getSystemService(Context.SENSOR_SERVICE));
        List<byte[]> blocks = new ArrayList<>();
        PinFragment pin = PinFragment.newInstance("R$ 20,00");
        // PAN 4111111111111111: the ISO 9564-0 block holds its 12 digits before the check digit.
        pin.setPinBlock(new PinBlockBuilder(PinBlockBuilder.ISO0).pan(HexCodec.decode("4111111111111111")).build());
        pin.setPinResultListener(new PinResultListener() {
            @Override
            public void onPinResult(boolean entered, byte[] pinBlock, int length) {
                blocks.add(pinBlock);
            }

            @Override
            public void onPinCanceled(String amount) {
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pin).commitNow();
        AppRunner.idle(100);

        Button enter = pin.requireView().findViewById(R.id.buttonEnter);
        StringBuilder layouts = new StringBuilder();
        for (char digit : "1234".toCharArray()) {
            assertFalse(enter.isEnabled());
            String before = digits(pin);
            press(pin, digit);
            layouts.append(before.equals(digits(pin)) ? "=" : "~");
        }
        // Each layout is a random order of the ten digits: four presses leave it unchanged every time
        // only once in 10!^4.
        assertTrue(layouts.toString().contains("~"));
        assertTrue(enter.isEnabled());
        assertEquals("    ", ((TextView) pin.requireView().findViewById(R.id.editPin)).getText().toString());

        enter.performClick();
        assertEquals(1, blocks.size());
        // PIN field 041234FFFFFFFFFF XOR PAN field 0000111111111111
        assertArrayEquals(HexCodec.decode("041225EEEEEEEEEE"), blocks.get(0));
        assertFalse(enter.isEnabled());
    }

    @Test
    public void workerTurnsTheSdkResultIntoSuccessOrError() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> outcomes = new ArrayList<>();
        PaymentData approved = new PaymentData();

        pay(context, outcomes);
        TapOnPhone.getInstance().notifyPaymentResult(PaymentStatus.FAIL, null, true, (short) 0, NotifyPaymentResultStatus.DECLINED);
        pay(context, outcomes);
        TapOnPhone.getInstance().pinKey = "0A1B";
        TapOnPhone.getInstance().notifyPaymentResult(PaymentStatus.PAYMENT_APPROVED, approved, true, (short) 0, NotifyPaymentResultStatus.SUCCESS);

        assertEquals(Arrays.asList("error Não conseguimos processar seu pagamento", "success 0A1B"), outcomes);
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // one result per payment
        TapOnPhone.getInstance().notifyPaymentResult(PaymentStatus.PAYMENT_APPROVED, approved, true, (short) 0, NotifyPaymentResultStatus.SUCCESS);
        assertEquals(2, outcomes.size());
    }

    @Test
    public void tapOnPhoneNeedsAScreenLock() {
        Context context = RuntimeEnvironment.getApplication();
        setDeviceSecure(false);
        assertFalse(PaymentTapWorker.getCanDeviceUseTapOnPhone(context));
        setDeviceSecure(true);
        assertTrue(PaymentTapWorker.getCanDeviceUseTapOnPhone(context));
    }

    /** Past the hidden padding: a card that asks for its PIN online, the PIN typed on the payment screen's keypad. */
    @Test
    public void pinBlockOfTheCardReadIsTheIso0BlockOfItsPinAndCardNumber() {
        HomeActivity home = payByCredit(new ArrayList<>());
        tapWithPin(home);
        // PIN field 041234FFFFFFFFFF XOR PAN field 0000012345678901 (card number 6510123456789015 less its check digit)
        assertArrayEquals(HexCodec.decode("041235DCBA9876FE"), home.card.pinKey);
    }

    /** The card goes online; the acquirer's variant, whose request the hidden strings stop, approves it. */
    @Test
    public void approvedPaymentEndsWithTheCardsBrandInItsData() {
        // The brand animation keeps its arguments under one hidden key and cannot open (README): the SDK's switch skips it.
        TapOnPhone.showBranding = false;
        List<Object> results = new ArrayList<>();
        HomeActivity home = payByCredit(results);
        tap(home, ContactlessCard.dpas());
        home.onApproved(home.card, new JSONObject(), new int[1], home.transaction.transactionType);

        PaymentData data = (PaymentData) results.get(0);
        assertEquals(Brand.DISCOVER, data.getBrand());
        assertEquals("9015", data.getCardLastDigits());
        assertTrue(home.isFinishing());
    }

    /** From the checkout's tap option, past the hidden padding: the acquirer approves, and the checkout sends the order. */
    @Test
    public void approvedTapPaymentEndsOnTheCheckoutsSuccessScreenWithItsOrder() {
        TapOnPhone.showBranding = false;
        setDeviceSecure(true);
        MainActivity main = PaymentTest.paymentMethods(server, "Festival Aurora de Verão", "Pista - Inteira", "ana@example.com", "senha123");
        AppRunner.view(main, R.id.tap_debit_card_container).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentTapFragment, 5000));
        AppRunner.view(main, R.id.floating_button).performClick();
        HomeActivity home = joinPastThePadding((HomeActivity) AppRunner.next(main));
        // The tap option pays by debit; the checkout sends the card masked (6011 00 0000 9424), which fails the check digit.
        tap(home, ContactlessCard.dpas("A0000001524010", "6011000990139424"));
        home.onApproved(home.card, new JSONObject(), new int[1], home.transaction.transactionType);

        AppRunner.back(home, main, 0);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentSuccessFragment, 10_000));
        JsonObject order = Orders.last(server);
        assertEquals("online_tap", order.get("payment_type").getAsString());
        assertEquals(3, order.get("status").getAsInt());
        assertEquals("9424", order.getAsJsonObject("card").get("last_digits").getAsString());
    }

    /** An approval shown with its brand finishes the payment with the card's PIN block, which is wiped only after. */
    @Test
    public void approvalShownWithItsBrandHandsTheAppThePinBlockOfTheCard() {
        List<Object> results = new ArrayList<>();
        HomeActivity home = payByCredit(results);
        tapWithPin(home);
        home.onApproved(home.card, new JSONObject(), new int[1], home.transaction.transactionType);
        // The brand screen throws as it opens (README), so it is left unopened: this is what it calls once its animation ends.
        home.helper.brandingListener.onTaskCompleted(true);

        assertEquals("041235DCBA9876FE", results.get(1));
        assertTrue(home.isFinishing());
    }

    /** A variant that names the acquirer's answer a partial payment ends the payment as one. */
    @Test
    public void partialApprovalEndsAsPartialPayment() {
        TapOnPhone.showBranding = false;
        setDeviceSecure(true);
        Application app = RuntimeEnvironment.getApplication();
        List<PaymentStatus> statuses = new ArrayList<>();
        TapOnPhone.getInstance().startPayment(app, 20.0, 1, AidType.Credit, new ZaldefenStringProvider(),
                (status, data, pinKey, result) -> statuses.add(status));
        HomeActivity home = joinPastThePadding(Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get());
        tap(home, ContactlessCard.dpas());
        home.onPartialPayment(home.card, new JSONObject(), new int[1], TransactionType.PartialPayment, new HashMap<>(), null);
        AppRunner.idle(100);

        assertEquals(Collections.singletonList(PaymentStatus.PARTIAL_PAYMENT), statuses);
        assertTrue(home.isFinishing());
    }

    @Test
    public void declinedResultOpensTheErrorScreenWhoseBackEndsThePayment() {
        List<Object> results = new ArrayList<>();
        HomeActivity home = payByCredit(results);
        ContactlessCard card = ContactlessCard.dpas();
        card.getRecords().remove("1:1"); // a record it cannot read: the kernel ends the application
        read(home, card);
        assertTrue(AppRunner.idleUntil(() -> shown(home) instanceof PaymentErrorFragment, 3000));
        assertTrue(AppRunner.texts(home).containsAll(Arrays.asList("Não conseguimos processar seu pagamento", "Tentar novamente")));

        AppRunner.clickText(home, "Voltar");
        assertEquals(Arrays.asList("Não conseguimos processar seu pagamento"), results);
        assertTrue(home.isFinishing());
    }

    /** A payment screen made again (a configuration change) makes its error screen again, with the transaction type it kept. */
    @Test
    public void recreatedPaymentScreenMakesItsErrorScreenAgain() {
        HomeActivity home = payByCredit(new ArrayList<>());
        ContactlessCard card = ContactlessCard.dpas();
        card.getRecords().remove("1:1"); // a record it cannot read: the kernel ends the application
        read(home, card);
        assertTrue(AppRunner.idleUntil(() -> shown(home) instanceof PaymentErrorFragment, 3000));
        // The screen restored in the new activity; its onCreate then starts the payment again on the start screen.
        List<Fragment> restored = new ArrayList<>();
        home.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { if (b != null) restored.add(shown((FragmentActivity) a)); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        home.recreate();
        AppRunner.idle(100);

        PaymentErrorFragment error = (PaymentErrorFragment) restored.get(0);
        assertEquals("Não conseguimos processar seu pagamento", error.paymentErrorView.getText().toString());
        assertEquals("Tentar novamente", error.tryAgainButton.getText().toString());
        joinPastThePadding(error.homeActivity);
    }

    /**
     * The SDK's payment screen for a credit card, started as the checkout starts it, its results
     * kept (the payment's data and PIN key, or the error text), joined past the hidden padding.
     */
    private static HomeActivity payByCredit(List<Object> results) {
        setDeviceSecure(true);
        Application app = RuntimeEnvironment.getApplication();
        PaymentTapWorker.requirePayment(app, 20.0, 1, AidType.Credit,
                (data, pinKey) -> {
                    results.add(data);
                    results.add(pinKey);
                    return Unit.INSTANCE;
                },
                message -> {
                    results.add(message);
                    return Unit.INSTANCE;
                });
        return joinPastThePadding(Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get());
    }

    /** Taps a card that asks for its PIN online and types 1234 on the payment screen's keypad. */
    private static void tapWithPin(HomeActivity home) {
        // The sensor service's name is a hidden string (see the keypad test).
        ShadowContextImpl context = Shadow.extract(home.getBaseContext());
        context.setSystemService("pakuhz", home.getSystemService(Context.SENSOR_SERVICE));
        ContactlessCard card = ContactlessCard.dpas();
        card.getGpoData().put("9F71", "8000"); // card processing requirements: online PIN
        tap(home, card);
        assertTrue(AppRunner.idleUntil(() -> shown(home) instanceof PinFragment, 3000));
        PinFragment pin = (PinFragment) shown(home);
        for (char digit : "1234".toCharArray()) press(pin, digit);
        pin.requireView().findViewById(R.id.buttonEnter).performClick();
    }

    /** Stops the payment screen's thread caught in the hidden padding and gives the screen the transaction onData makes before it. */
    private static HomeActivity joinPastThePadding(HomeActivity home) {
        assertTrue(AppRunner.idleUntil(() -> stopThreadsIn("getPaddedIndex") > 0, 3000));
        home.transaction = new TransactionRecord(TapOnPhone.getInstance().amount, home.currencyConfig.currency.getNumericCode());
        home.transaction.setTransactionType(TapOnPhone.getInstance().transactionType);
        return home;
    }

    /**
     * Taps the card: the payment screen picks its application, and the card-reader SDK reads it.
     * The approach-card screen, which the hidden padding keeps from being made, is stood in for
     * by one that only takes the card's state.
     */
    private static void tap(HomeActivity home, ContactlessCard card) {
        home.tapFragment = new TapOnPhoneFragment() {
            @Override
            public void updateCardState(boolean ats) {
            }
        };
        home.onCardDetected(new NfcCardCommunicator(card));
        read(home, card);
    }

    /**
     * The card-reader SDK reads the card and hands its outcome through CardTransactionHandler to
     * the payment screen; set up as README's Card-reader SDK section does, since
     * CardTransactionHandler.startTransaction stops at its hidden terminal settings.
     */
    private static void read(HomeActivity home, ContactlessCard card) {
        CardTransactionHandler handler = new CardTransactionHandler();
        handler.setCallback(home);
        DiscoverMPos sdk = new DiscoverMPos();
        sdk.init(new MPosModule[]{new CardReaderModule(new MPosConfiguration(SdkTestSupport.readerConfiguration(card.getAid())), home.getApplication(),
                new CustomInitializer(() -> { }, Collections.singletonMap(ConnectorType.NFC, card)))});
        byte[] fci = card.transceive(HexCodec.decode("00A4040007" + card.getAid() + "00"));
        CardReaderModuleKt.getCardReader(sdk).startKernelTransaction(SdkTestSupport.purchase(20.0), handler, new TransactionExtras(
                new ApplicationCandidateData(card.getAid(), card.getAid(), "DISCOVER", "", false, false, false, false, Collections.emptyList()),
                new PreProcessingIndicatorData(CurrencyConfig.onlineQualifiers, true), Arrays.copyOf(fci, fci.length - 2),
                HexCodec.decode("01020304")));
    }

    private static void pay(Context context, List<String> outcomes) {
        PaymentTapWorker.requirePayment(context, 20.0, 1, AidType.Debit,
                (data, pinKey) -> {
                    outcomes.add("success " + pinKey);
                    return Unit.INSTANCE;
                },
                message -> {
                    outcomes.add("error " + message);
                    return Unit.INSTANCE;
                });
    }

    private static void setDeviceSecure(boolean secure) {
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsDeviceSecure(secure);
        // A device that takes tap payments has NFC.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
    }

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.tap_on_phone_container);
    }

    /** Stops the threads caught in the named method (they would run on after the test); returns how many. */
    @SuppressWarnings("deprecation")
    private static int stopThreadsIn(String method) {
        int stopped = 0;
        for (java.util.Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            if (Arrays.stream(entry.getValue()).anyMatch(frame -> frame.getMethodName().equals(method))) {
                entry.getKey().stop();
                stopped++;
            }
        }
        return stopped;
    }

    /** The digits on the keypad's buttons, in button order. */
    private static String digits(PinFragment pin) {
        StringBuilder sb = new StringBuilder();
        for (PinButton button : pin.buttons) sb.append(button.getText());
        return sb.toString();
    }

    private static void press(PinFragment pin, char digit) {
        for (PinButton button : pin.buttons) {
            if (button.getText().toString().equals(String.valueOf(digit))) {
                button.performClick();
                AppRunner.idle(50);
                return;
            }
        }
        throw new AssertionError("no key " + digit);
    }

}
