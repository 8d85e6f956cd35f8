package com.jalneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ingresse.gateway.CheckoutWebView;
import com.jalneno.ui.activity.MainActivity;
import com.jalneno.ui.dialog.TenerityBannerDialog;
import com.jalneno.ui.fragment.AddressFragment;
import com.jalneno.ui.fragment.EventDateSelectionFragment;
import com.jalneno.ui.fragment.OrderReviewFragment;
import com.jalneno.ui.fragment.PaymentBilletSuccessFragment;
import com.jalneno.ui.fragment.PaymentAmeSuccessFragment;
import com.jalneno.ui.fragment.PaymentAmeFragment;
import com.jalneno.ui.fragment.PaymentWalletAndPixFragment;
import com.jalneno.ui.fragment.PaymentWalletFragment;
import com.jalneno.ui.fragment.PaymentFreeFragment;
import com.jalneno.ui.fragment.PaymentMethodsFragment;
import com.jalneno.ui.fragment.PaymentNewCardFragment;
import com.jalneno.ui.fragment.PaymentOrderVerifyFragment;
import com.jalneno.ui.fragment.PaymentRejectedFragment;
import com.jalneno.ui.fragment.PaymentPixSuccessFragment;
import com.jalneno.ui.fragment.PaymentRegisteredCardFragment;
import com.jalneno.ui.fragment.PaymentSuccessFragment;
import com.jalneno.ui.fragment.PaymentUnderAnalysisFragment;
import com.jalneno.ui.fragment.QuestionsFragment;
import com.jalneno.ui.fragment.TicketSelectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.solretix.cardinalmobilesdk.Cardinal;
import com.solretix.cardinalmobilesdk.models.CardinalActionCode;

import stubserver.Orders;
import stubserver.StubServer;

/** Paying for tickets, from the payment-method list to the outcome screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private static final String AURORA = "Festival Aurora de Verão";
    private static final String TECH = "Encontro Aberto de Tecnologia";
    private static final String CURITIBA = "Riso Solto em Curitiba";
    private static StubServer server;

    /** A fresh stand-in each test: Ana's purchases would otherwise reach the festival's per-user limit. */
    @Before
    public void serve() {
        server = AppRunner.serve();
        // The app took its server settings when it started, before this test's stand-in.
        CustomApplication.application.setApiUrl(server.url());
        CustomApplication.application.setStoreApiUrl(server.url());
        // The CEP lookups go to the same server under "ws/".
        CustomApplication.application.setCepUrl(server.url() + "ws/");
    }

    @After
    public void signOut() {
        AppRunner.reset();
        // The reset runs before the server stops, after every test.
        server.stop();
    }

    /**
     * A new card of a number that is approved yields the success screen, with the order's id and
     * ticket shown. Tapping the order details moves to the Orders tab, where the event appears.
     */
    @Test
    public void newCardIsApprovedAndTheSuccessScreenEndsInTheOrdersTab() {
        MainActivity main = payByNewCard(AURORA, "Pista - Inteira", "4111111111111111");

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentSuccessFragment, 10_000));
        JsonObject order = Orders.last(server);
        assertEquals(3, order.get("status").getAsInt());
        assertEquals("online_credit", order.get("payment_type").getAsString());
        // The last four digits of the number typed.
        assertEquals("1111", order.getAsJsonObject("card").get("last_digits").getAsString());
        assertTrue(AppRunner.texts(main).stream().anyMatch(t -> t.contains(order.get("id").getAsString())));
        assertTrue(AppRunner.texts(main).contains("Pista - Inteira"));

        view(main, R.id.order_details_container).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains(AURORA)
                && ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation))
                .getSelectedItemId() == R.id.orders, 10_000));
    }

    @Test
    public void installmentChosenInItsSheetIsChargedWithItsInterest() {
        // Row 3 of the installment sheet is picked, and the order is saved with 4 installments:
        // the rows start at one installment, so index 3 is 4. Interest must be charged.
        MainActivity main = paymentMethods(server, AURORA, "Pista - Inteira", "ana@example.com", "senha123");
        card(main, "4111111111111111", "12/30", "123");
        view(main, R.id.installment_field_input).performClick();
        AppRunner.idle(500);
        RecyclerView plans = (RecyclerView) AppRunner.dialogView(R.id.installment_list_recycler);
        // More than three rows, so index 3 exists.
        assertTrue(AppRunner.idleUntil(() -> plans.getChildCount() > 3, 5000));
        plans.getChildAt(3).performClick();
        AppRunner.idle(300);
        view(main, R.id.floating_button).performClick();

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentSuccessFragment, 10_000));
        JsonObject order = Orders.last(server);
        assertEquals(4, order.get("installment").getAsInt());
        assertTrue(order.get("amount_interest").getAsDouble() > 0);
    }

    @Test
    public void invalidCardNumberOrExpiryIsRefusedBeforeAnyRequest() {
        // The number differs from the accepted 4111111111111111 only in its last digit and fails
        // the form's check. Month 13 fails the expiry check.
        MainActivity main = paymentMethods(server, AURORA, "Pista - Inteira", "ana@example.com", "senha123");
        JsonObject before = Orders.last(server);
        card(main, "4111111111111112", "13/30", "123");
        view(main, R.id.floating_button).performClick();
        AppRunner.idle(1000);

        assertTrue(AppRunner.screen(main) instanceof PaymentNewCardFragment);
        assertEquals(main.getString(R.string.invalid_credit_card_number_error), error(main, R.id.number_field_container));
        assertEquals(main.getString(R.string.empty_credit_card_validity_error), error(main, R.id.validity_field_container));
        // JsonObject equality compares contents, so an unchanged last order means no order was
        // sent.
        assertEquals(before, Orders.last(server));
    }

    @Test
    public void refusedCardShowsTheIssuersMessageOnTheForm() {
        // The issuer's message appears in a dialog while the form stays on screen.
        MainActivity main = payByNewCard(AURORA, "Pista - Inteira", "4000000000000002");

        assertTrue(AppRunner.idleUntil(() -> AppRunner.dialogTexts().contains("Transação não autorizada pelo emissor."), 10_000));
        assertTrue(AppRunner.screen(main) instanceof PaymentNewCardFragment);
        assertEquals(4, Orders.last(server).get("status").getAsInt());
    }

    @Test
    public void processingCardIsPolledToApproval() {
        // Approval arrives only after polling, which needs the looper's clock moved.
        MainActivity main = payByNewCard(AURORA, "Pista - Inteira", "4000000000000028");

        assertTrue(polledTo(main, PaymentSuccessFragment.class));
        assertEquals(3, Orders.last(server).get("status").getAsInt());
    }

    @Test
    public void cardAwaitingPaymentIsVerifiedToApproval() {
        MainActivity main = payByNewCard(AURORA, "Pista - Inteira", "4000000000000044");

        // This number goes to the verify screen first; its checks are then polled to approval.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentOrderVerifyFragment, 10_000));
        assertTrue(polledTo(main, PaymentSuccessFragment.class));
        assertEquals(3, Orders.last(server).get("status").getAsInt());
    }

    @Test
    public void cardAwaitingPaymentRefusedOnVerifyShowsTheRejectedScreen() {
        MainActivity main = payByNewCard(AURORA, "Pista - Inteira", "4000000000000051");

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentOrderVerifyFragment, 10_000));
        assertTrue(polledTo(main, PaymentRejectedFragment.class));
        assertEquals(4, Orders.last(server).get("status").getAsInt());
    }

    @Test
    public void cardInAnalysisShowsTheUnderAnalysisScreen() {
        MainActivity main = payByNewCard(AURORA, "Pista - Inteira", "4000000000000010");

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentUnderAnalysisFragment, 10_000));
        // Exactly one of the two buttons shows.
        assertNotEquals(view(main, R.id.accelerate_approve_button).isShown(), view(main, R.id.identity_verification_button).isShown());
        assertEquals(15, Orders.last(server).get("status").getAsInt());
    }

    @Test
    public void threeDSecureChallengePassedIsValidatedAndApproved() {
        // Cardinal's instance outlives the test. The finally block puts back ERROR, which
        // threeDSecureChallengeFailingReturnsToTheTickets relies on without setting it.
        Cardinal.getInstance().setChallengeResult(CardinalActionCode.SUCCESS);
        try {
            MainActivity main = payByNewCard(CURITIBA, "Inteira", "4000000000003220");

            assertTrue(polledTo(main, PaymentSuccessFragment.class));
            JsonObject order = Orders.last(server);
            assertEquals(3, order.get("status").getAsInt());
            assertTrue(order.getAsJsonArray("transactions").get(0).getAsJsonObject().has("challenge"));
        } finally {
            Cardinal.getInstance().setChallengeResult(CardinalActionCode.ERROR);
        }
    }

    @Test
    public void threeDSecureChallengeFailingReturnsToTheTickets() {
        MainActivity main = payByNewCard(CURITIBA, "Inteira", "4000000000003220");

        // The expected text is the error string formatted with "unavailable".
        String error = main.getString(R.string.cardinal_error_error, "unavailable");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.dialogTexts().contains(error), 10_000));
        assertEquals(5, Orders.last(server).get("status").getAsInt());
        // Dismissing the error returns to ticket selection.
        AppRunner.clickDialog("OK");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof TicketSelectionFragment, 5000));
    }

    @Test
    public void webCheckoutPaidShowsTheBanner() throws Exception {
        // This event is paid by web checkout. The page's URL must be the server's checkout path
        // for the new order.
        MainActivity main = paymentMethods(server, "Riso Solto em Belo Horizonte", "Inteira", "ana@example.com", "senha123");
        CheckoutWebView web = (CheckoutWebView) view(main, R.id.checkoutWebView);
        JsonObject order = Orders.last(server);
        assertEquals("online_checkout", order.get("payment_type").getAsString());
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertEquals(server.url() + "checkout/" + order.get("id").getAsString(), url);

        // The page's "Pagar" posts to the stand-in, then tells the bridge the order is paid.
        java.net.HttpURLConnection pay = (java.net.HttpURLConnection) new java.net.URL(
                server.url() + "dev/orders/" + order.get("id").getAsString() + "/pay").openConnection();
        pay.setRequestMethod("POST");
        // Any status but 200 fails here, before the bridge is told anything.
        assertEquals(200, pay.getResponseCode());
        Object bridge = org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("CheckoutWebView");
        // onStatus is reached by reflection on the JavaScript interface registered under
        // "CheckoutWebView".
        bridge.getClass().getMethod("onStatus", String.class).invoke(bridge, "paid");

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main).getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TenerityBannerDialog), 5000));
        assertEquals(3, Orders.last(server).get("status").getAsInt());
    }

    @Test
    public void pixShowsTheQrCodeOfTheOrder() {
        MainActivity main = paymentMethods(server, AURORA, "Pista - Inteira", "ana@example.com", "senha123");
        view(main, R.id.pix_method_container).performClick();
        AppRunner.idle(500);
        view(main, R.id.floating_button).performClick();

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentPixSuccessFragment, 10_000));
        JsonObject order = Orders.last(server);
        assertEquals("online_pix", order.get("payment_type").getAsString());
        assertEquals(9, order.get("status").getAsInt());
        assertTrue(((android.widget.ImageView) view(main, R.id.order_qr_code)).getDrawable() != null);
        String before = text(main, R.id.expire_time);
        // The main looper's clock moves only when idled for. Two seconds lets the countdown tick.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(before + " -> " + text(main, R.id.expire_time), !before.equals(text(main, R.id.expire_time)));
        view(main, R.id.copy_code_button).performClick();
        String code = order.getAsJsonArray("transactions").get(0).getAsJsonObject().get("authentication_url").getAsString();
        assertEquals(code, ((android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void billetListsTheBarcodeOfTheOrder() {
        MainActivity main = paymentMethods(server, AURORA, "Pista - Inteira", "ana@example.com", "senha123");
        view(main, R.id.billet_method_container).performClick();
        AppRunner.idle(500);
        view(main, R.id.floating_button).performClick();

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentBilletSuccessFragment, 10_000));
        JsonObject order = Orders.last(server);
        assertEquals("online_billet", order.get("payment_type").getAsString());
        String barcode = order.getAsJsonArray("transactions").get(0).getAsJsonObject().get("billet_barcode").getAsString();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains(barcode), 5000));
        assertTrue(AppRunner.screen(main).getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TenerityBannerDialog));

        AppRunner.find(view(main, R.id.billet_list_recycler), barcode).performClick();
        assertEquals(barcode, ((android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        view(main, R.id.button_share).performClick();
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        // The chooser wraps the share intent, which carries the barcode as its text.
        android.content.Intent share = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(barcode, share.getStringExtra(android.content.Intent.EXTRA_TEXT));
    }

    @Test
    public void freeOrderGoesStraightToSuccess() {
        MainActivity main = paymentMethods(server, TECH, "Inscrição gratuita", "ana@example.com", "senha123");
        assertTrue(AppRunner.idleUntil(() -> view(main, R.id.free_method_container).isShown(), 5000));
        view(main, R.id.free_method_container).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentFreeFragment, 5000));
        view(main, R.id.floating_button).performClick();

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentSuccessFragment, 10_000));
        JsonObject order = Orders.last(server);
        assertEquals("online_free", order.get("payment_type").getAsString());
        assertEquals(3, order.get("status").getAsInt());
    }

    @Test
    public void walletPaysWhenTheBalanceIsEnough() {
        Orders.wallet(server, "ana@example.com", 500);
        MainActivity main = paymentMethods(server, AURORA, "Pista - Inteira", "ana@example.com", "senha123");
        assertTrue(AppRunner.idleUntil(() -> text(main, R.id.wallet_balance_value).contains("500,00"), 5000));
        view(main, R.id.wallet_method_container).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentWalletFragment, 5000));
        view(main, R.id.floating_button).performClick();

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentSuccessFragment, 10_000));
        assertEquals("online_wallet_credit", Orders.last(server).get("payment_type").getAsString());
        assertEquals(302.0, Orders.wallet(server, "ana@example.com"), 0.001);
    }

    @Test
    public void notEnoughBalanceOffersWalletAndPixForTheRest() {
        // A balance of 1.000,00 against a 1.100,00 ticket. The wallet is emptied, and Pix covers
        // the 100,00 left.
        Orders.wallet(server, "ana@example.com", 1000);
        MainActivity main = paymentMethods(server, CURITIBA, "Camarote (mesa para 8)", "ana@example.com", "senha123");
        assertTrue(AppRunner.idleUntil(() -> text(main, R.id.wallet_plus_pix_balance_value).contains("1.000,00"), 5000));
        view(main, R.id.wallet_plus_pix_method_container).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentWalletAndPixFragment, 5000));
        assertTrue(text(main, R.id.wallet_balance_information).contains("1.000,00"));
        assertTrue(text(main, R.id.wallet_and_pix_description).contains(" 100,00")); // 1.100,00 less the wallet's 1.000,00
        view(main, R.id.floating_button).performClick();

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentPixSuccessFragment, 10_000));
        assertEquals("online_wallet_credit_pix", Orders.last(server).get("payment_type").getAsString());
        assertEquals(0.0, Orders.wallet(server, "ana@example.com"), 0.001);
        assertTrue(text(main, R.id.order_value), text(main, R.id.order_value).endsWith(" 100,00"));
    }

    @Test
    public void ameShowsItsLinkAndAnErrorWithoutTheAmeApp() {
        MainActivity main = paymentMethods(server, AURORA, "Pista - Inteira", "ana@example.com", "senha123");
        assertTrue(AppRunner.idleUntil(() -> view(main, R.id.ame_method_container).isShown(), 5000));
        view(main, R.id.ame_method_container).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentAmeFragment, 5000));
        view(main, R.id.floating_button).performClick();

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentAmeSuccessFragment, 10_000));
        assertEquals("online_ame", Orders.last(server).get("payment_type").getAsString());
        // With checkActivities on, starting an activity nothing resolves throws. Without the Ame
        // app installed, the screen shows its error.
        org.robolectric.Shadows.shadowOf(main.getApplication()).checkActivities(true);
        view(main, R.id.floating_button).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.dialogTexts().contains(main.getString(R.string.no_ame_app_error)), 5000));
    }

    @Test
    public void savedCardPaysWithItsCvv() {
        MainActivity main = paymentMethods(server, AURORA, "Pista - Inteira", "ana@example.com", "senha123");
        // The saved card is listed masked; only its CVV is typed.
        AppRunner.clickText(main, "**** **** **** 1111");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentRegisteredCardFragment, 5000));
        ((TextView) view(main, R.id.cvv_input)).setText("123");
        AppRunner.idle(300);
        view(main, R.id.floating_button).performClick();

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentSuccessFragment, 10_000));
        JsonObject order = Orders.last(server);
        assertEquals("online_instant_buy", order.get("payment_type").getAsString());
        assertEquals("1111", order.getAsJsonObject("card").get("last_digits").getAsString());
    }

    /** Signs in, opens the event, reserves one ticket and opens the payment-method list. */
    static MainActivity paymentMethods(StubServer server, String event, String ticket, String email, String password) {
        // Static and package-visible, so it takes the server as an argument. Sign-in happens
        // before launch.
        AppRunner.signIn(server, email, password);
        MainActivity main = (MainActivity) AppRunner.launch();
        // "Riso Solto em" events are reached through the circuit's page first.
        if (event.startsWith("Riso Solto em")) AppRunner.clickText(main, "Circuito Riso Solto");
        AppRunner.clickText(main, event);
        assertTrue(AppRunner.idleUntil(() -> view(main, R.id.floating_button) != null
                && view(main, R.id.floating_button).isShown(), 10_000));
        view(main, R.id.floating_button).performClick();
        // The date step appears only for some events. A false wait after 3 s means it was skipped,
        // and the flow goes on. When it appears, the first date is picked once more than one is
        // listed.
        if (AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof EventDateSelectionFragment, 3000)) {
            RecyclerView dates = (RecyclerView) view(main, R.id.recycler_event_dates);
            assertTrue(AppRunner.idleUntil(() -> dates.getChildCount() > 1, 5000));
            dates.getChildAt(0).performClick();
        }
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof TicketSelectionFragment, 5000));
        // One ticket of the named kind is added.
        row(main, ticket).findViewById(R.id.ticket_selection_item_quantity_add).performClick();
        AppRunner.idle(300);
        view(main, R.id.floating_button).performClick();
        // On failure, the message prints the screen and dialog texts.
        assertTrue(AppRunner.texts(main) + " " + AppRunner.dialogTexts(), AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof OrderReviewFragment, 10_000));
        AppRunner.idle(500);
        view(main, R.id.floating_button).performClick();
        // The festival and the meeting ask each buyer their questions (the festival's are required), then the address.
        if (AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof QuestionsFragment, 3000)) {
            ((TextView) view(main, R.id.edittext_question_edittext_answer)).setText("Ana Souza");
            if (event.equals(AURORA)) {
                // The "M" option of the festival's questions.
                AppRunner.find(view(main, R.id.recycler_question_list), "M").performClick();
                ((CheckBox) view(main, R.id.checkbox_question_term)).setChecked(true);
            }
            view(main, R.id.floating_button).performClick();
        }
        // The address step, where the event asks for it, offers Ana's saved address.
        if (AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof AddressFragment
                && "Avenida Paulista".equals(((TextView) view(main, R.id.street_field_input)).getText().toString()), 5000)) {
            view(main, R.id.floating_button).performClick();
        }
        // The list is ready when a new-card, free or web-checkout entry shows; each event used
        // here shows one of them.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentMethodsFragment
                && (view(main, R.id.new_credit_card_container).isShown() || view(main, R.id.free_method_container).isShown()
                || view(main, R.id.checkoutWebView).isShown()), 10_000));
        return main;
    }

    /** Opens the new card form and fills it for the signed-in holder. */
    /** Ana pays for a ticket of the event with a new card of the number (valid through 12/30). */
    private static MainActivity payByNewCard(String event, String ticket, String number) {
        // Every new-card payment here is Ana's, valid through 12/30 with CVV 123, and is sent
        // right after filling the form.
        MainActivity main = paymentMethods(server, event, ticket, "ana@example.com", "senha123");
        card(main, number, "12/30", "123");
        view(main, R.id.floating_button).performClick();
        return main;
    }

    private static void card(MainActivity main, String number, String expiry, String cvv) {
        view(main, R.id.new_credit_card_container).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentNewCardFragment, 5000));
        ((TextView) view(main, R.id.number_field_input)).setText(number);
        ((TextView) view(main, R.id.holder_name_field_input)).setText("Ana Souza");
        view(main, R.id.is_owner).performClick();
        ((TextView) view(main, R.id.validity_field_input)).setText(expiry);
        ((TextView) view(main, R.id.cvv_field_input)).setText(cvv);
        // The idle lets the form take in the typed values before the caller sends.
        AppRunner.idle(300);
    }

    /** Lets the order-verify screen's delayed checks run (the main looper's clock moves only when told). */
    private static boolean polledTo(MainActivity main, Class<?> screen) {
        // Up to 30 one-second steps of looper time, each followed by up to 300 ms of waiting for
        // the screen.
        for (int i = 0; i < 30; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            if (AppRunner.idleUntil(() -> screen.isInstance(AppRunner.screen(main)), 300)) return true;
        }
        return false;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    private static String error(MainActivity main, int id) {
        // String.valueOf gives "null" when the field has no error, so the assertion fails with a
        // readable value.
        return String.valueOf(((TextInputLayout) view(main, id)).getError());
    }

    /** The ticket-selection row of the first ticket with that name. */
    private static View row(MainActivity main, String ticket) {
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains(ticket), 10_000));
        View view = AppRunner.find(main.getWindow().getDecorView(), ticket);
        // Climbs from the name's text view until its parent holds the add button. The name must
        // sit inside a row that has one.
        while (((View) view.getParent()).findViewById(R.id.ticket_selection_item_quantity_add) == null) {
            view = (View) view.getParent();
        }
        return (View) view.getParent();
    }

    /** The view with the id on the screen shown in the selected tab. */
    private static View view(MainActivity main, int id) {
        // The fragment of the selected tab; requireView throws if its view is gone.
        return AppRunner.screen(main).requireView().findViewById(id);
    }
}
