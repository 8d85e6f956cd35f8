package com.jalneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.jalneno.ui.activity.MainActivity;
import com.jalneno.ui.activity.PhoneVerificationActivity;
import com.jalneno.util.SeatsAppInterface;
import com.jalneno.ui.fragment.AddressFragment;
import com.jalneno.ui.fragment.EventDateSelectionFragment;
import com.jalneno.ui.fragment.OrderReviewFragment;
import com.jalneno.ui.fragment.PaymentMethodsFragment;
import com.jalneno.ui.fragment.QuestionsFragment;
import com.jalneno.ui.fragment.SeatsMapFragment;
import com.jalneno.ui.fragment.TicketSelectionFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Buying tickets, from an event's buy button to the payment-method list, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private static final String AURORA = "Festival Aurora de Verão";
    private static final String TECH = "Encontro Aberto de Tecnologia";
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
    }

    @Test
    public void dateThenTicketsThenReviewShowsTheReservedTotalAndTheCoupon() {
        MainActivity main = ticketsOf(AURORA, "ana@example.com", "senha123");
        // The 2nd lot goes on sale in 7 days: its row offers no add.
        assertFalse(row(main, "2º lote").findViewById(R.id.ticket_selection_item_quantity_add).isShown());

        add(main, "Pista - Inteira", 2);
        reserve(main, "396,00");
        assertTrue(AppRunner.texts(main).contains("Pista - Inteira"));

        // A refused coupon shows the stand-in's message and leaves the review, as the screen does
        // with any server error.
        coupon(main, "NAOEXISTE");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.dialogTexts().contains("Cupom inválido ou expirado."), 5000));
        assertTrue(AppRunner.screen(main) instanceof TicketSelectionFragment);
        AppRunner.clickDialog(main.getString(R.string.ok));

        reserve(main, "396,00");
        coupon(main, "MENOS20");
        assertTrue(AppRunner.idleUntil(() -> text(main, R.id.total_value).contains("376,00"), 5000));
    }

    @Test
    public void dateWithAGroupNoLongerOnSaleStillSellsTheOtherGroups() {
        // On the second date the "Só domingo" group comes with its only lot ended: no ticket.
        MainActivity main = ticketsOf(AURORA, "ana@example.com", "senha123", 1);
        add(main, "Pista - Inteira", 1);
        RecyclerView groups = (RecyclerView) AppRunner.view(main, R.id.recycler_ticket_selection_list);
        groups.scrollToPosition(groups.getAdapter().getItemCount() - 1);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("Só domingo"), 5000));

        assertFalse(AppRunner.view(main, R.id.no_tickets_title).isShown());
        assertTrue(AppRunner.view(main, R.id.floating_button).isClickable());
        reserve(main, "198,00");
    }

    @Test
    public void questionsThenAddressByPostcodeThenThePaymentMethods() {
        MainActivity main = ticketsOf(AURORA, "ana@example.com", "senha123");
        add(main, "Pista - Inteira", 1);
        reserve(main, "198,00");
        AppRunner.view(main, R.id.floating_button).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof QuestionsFragment, 5000));

        AppRunner.view(main, R.id.floating_button).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.dialogTexts().contains(main.getString(R.string.question_error)), 3000));
        AppRunner.clickDialog(main.getString(R.string.ok));
        ((TextView) AppRunner.view(main, R.id.edittext_question_edittext_answer)).setText("Ana Souza");
        AppRunner.find(AppRunner.view(main, R.id.recycler_question_list), "M").performClick();
        ((CheckBox) AppRunner.view(main, R.id.checkbox_question_term)).setChecked(true);
        AppRunner.view(main, R.id.floating_button).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof AddressFragment
                && text(main, R.id.street_field_input).equals("Avenida Paulista"), 5000));

        // A new address: an unknown postcode fills nothing and the form is refused; a known one
        // fills street, district, city and state.
        AppRunner.view(main, R.id.edit_button).performClick();
        AppRunner.type(AppRunner.view(main, R.id.cep_field_input), "99999999");
        assertTrue(AppRunner.idleUntil(() -> text(main, R.id.street_field_input).isEmpty(), 5000));
        AppRunner.view(main, R.id.floating_button).performClick();
        assertEquals(main.getString(R.string.validation_address_street),
                String.valueOf(((TextInputLayout) AppRunner.view(main, R.id.street_field_container)).getError()));
        AppRunner.type(AppRunner.view(main, R.id.cep_field_input), "0100100");
        AppRunner.view(main, R.id.floating_button).performClick();
        assertEquals("seven digits are no postcode", main.getString(R.string.validation_address_cep),
                String.valueOf(((TextInputLayout) AppRunner.view(main, R.id.cep_field_container)).getError()));
        AppRunner.type(AppRunner.view(main, R.id.cep_field_input), "01001000");
        assertTrue(AppRunner.idleUntil(() -> text(main, R.id.street_field_input).equals("Praça da Sé"), 5000));
        assertEquals("São Paulo", text(main, R.id.state_field_input));
        ((TextView) AppRunner.view(main, R.id.number_field_input)).setText("12");
        AppRunner.view(main, R.id.floating_button).performClick();

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentMethodsFragment, 5000));
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("**** **** **** 1111"), 5000));
        assertTrue(AppRunner.view(main, R.id.pix_method_container).isShown());
        // Only what the event and device allow: no free row for a paid order, no tap row without NFC.
        assertFalse(AppRunner.view(main, R.id.free_method_container).isShown());
        assertFalse(AppRunner.view(main, R.id.tap_debit_card_container).isShown());
    }

    @Test
    public void ticketCodeUnlocksThePromotionalTicketOnlyWithTheRightCode() {
        MainActivity main = ticketsOf(AURORA, "ana@example.com", "senha123");
        addWithCode(main, "Pista - Pré-venda", "ERRADO");
        AppRunner.view(main, R.id.floating_button).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.dialogTexts().stream().anyMatch(t -> t.startsWith("Senha inválida")), 5000));
        AppRunner.clickDialog(main.getString(R.string.ok));
        assertTrue(AppRunner.screen(main) instanceof TicketSelectionFragment);

        row(main, "Pista - Pré-venda").findViewById(R.id.ticket_selection_item_quantity_remove).performClick();
        addWithCode(main, "Pista - Pré-venda", "AURORA");
        reserve(main, "154,00");
    }

    @Test
    public void signedOutBuyerSignsInThenReservesWithinTheLimitPerUser() {
        MainActivity main = (MainActivity) AppRunner.launch();
        AppRunner.clickText(main, TECH);
        AppRunner.view(main, R.id.floating_button).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof TicketSelectionFragment, 5000));
        add(main, "Inscrição gratuita", 3);
        assertEquals("2", ((TextView) row(main, "Inscrição gratuita").findViewById(R.id.ticket_selection_item_quantity_value)).getText().toString());

        AppRunner.view(main, R.id.floating_button).performClick();
        android.app.Activity signIn = AppRunner.next(main);
        ((TextView) signIn.findViewById(R.id.edit_login_user)).setText("ana@example.com");
        ((TextView) signIn.findViewById(R.id.edit_login_password)).setText("senha123");
        signIn.findViewById(R.id.button_login_enter).performClick();
        AppRunner.back(signIn, main);
        reviewShows(main, "0,00");
    }

    @Test
    public void unverifiedPhoneIsSentToPhoneVerification() {
        MainActivity main = ticketsOf(AURORA, "diego@example.com", "diego321");
        add(main, "Pista - Inteira", 1);
        reserve(main, "198,00");
        AppRunner.view(main, R.id.floating_button).performClick();
        AppRunner.clickDialog(main.getString(R.string.verification_confirmation_verify));

        assertTrue(AppRunner.next(main) instanceof PhoneVerificationActivity);
        assertTrue(AppRunner.screen(main) instanceof OrderReviewFragment);
    }

    @Test
    public void seatsChosenOnTheMapAreReservedForTheReview() {
        MainActivity main = buy("Noite de Jazz no Teatro", "ana@example.com", "senha123", 0);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof SeatsMapFragment, 5000));
        WebView map = (WebView) AppRunner.view(main, R.id.webview_seats_map);
        assertTrue(AppRunner.idleUntil(() -> shadowOf(map).getLastLoadedUrl() != null, 5000));

        // The seat chart page calls the bridge as a tap on a seat would.
        SeatsAppInterface page = (SeatsAppInterface) shadowOf(map).getJavascriptInterface("AndroidPOS");
        page.onChartRendered();
        page.onObjectSelected("A-1", "2001", false);
        page.onObjectSelected("A-2", "2001", false);
        page.onObjectDeselected("A-2", "2001");
        AppRunner.idle(300);
        reserve(main, "172,80");
        assertTrue(AppRunner.texts(main).contains("Plateia VIP (filas A-C) - A-1"));
    }

    /** Signs in, opens the event from the Home tab, presses buy and picks its first date. */
    private MainActivity ticketsOf(String event, String email, String password) {
        return ticketsOf(event, email, password, 0);
    }

    /** As above, picking the date at that position. */
    private MainActivity ticketsOf(String event, String email, String password, int date) {
        MainActivity main = buy(event, email, password, date);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof TicketSelectionFragment, 5000));
        return main;
    }

    private MainActivity buy(String event, String email, String password, int date) {
        AppRunner.signIn(server, email, password);
        MainActivity main = (MainActivity) AppRunner.launch();
        AppRunner.clickText(main, event);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.view(main, R.id.floating_button) != null
                && AppRunner.view(main, R.id.floating_button).isShown(), 10_000));
        AppRunner.view(main, R.id.floating_button).performClick();
        if (AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof EventDateSelectionFragment, 3000)) {
            RecyclerView dates = (RecyclerView) AppRunner.view(main, R.id.recycler_event_dates);
            assertTrue(AppRunner.idleUntil(() -> dates.getChildCount() > 1, 5000));
            dates.getChildAt(date).performClick();
        }
        return main;
    }

    /** Reserves what was chosen and waits for the order review with the total. */
    private static void reserve(MainActivity main, String total) {
        AppRunner.view(main, R.id.floating_button).performClick();
        reviewShows(main, total);
    }

    private static void reviewShows(MainActivity main, String total) {
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof OrderReviewFragment
                && text(main, R.id.total_value).contains(total), 10_000));
    }

    /** Taps the add button of the ticket's row the given number of times. */
    private static void add(MainActivity main, String ticket, int times) {
        for (int i = 0; i < times; i++) {
            row(main, ticket).findViewById(R.id.ticket_selection_item_quantity_add).performClick();
            AppRunner.idle(300);
        }
    }

    /** Adds a ticket that asks for a code, giving the code in the dialog. */
    private static void addWithCode(MainActivity main, String ticket, String code) {
        add(main, ticket, 1);
        ((EditText) AppRunner.dialogView(R.id.edit_event_purchase_ticket_code)).setText(code);
        AppRunner.clickDialog(main.getString(R.string.ok));
    }

    /** The ticket-selection row of the first ticket with that name. */
    private static View row(MainActivity main, String ticket) {
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains(ticket), 10_000));
        View view = AppRunner.find(main.getWindow().getDecorView(), ticket);
        while (((View) view.getParent()).findViewById(R.id.ticket_selection_item_quantity_add) == null) {
            view = (View) view.getParent();
        }
        return (View) view.getParent();
    }

    private static void coupon(MainActivity main, String code) {
        AppRunner.view(main, R.id.insert_coupon).performClick();
        AppRunner.idle(300);
        EditText input = (EditText) AppRunner.dialogView(R.id.edit_event_purchase_coupon_code);
        input.setText(code);
        AppRunner.clickDialog(main.getString(R.string.ok));
        AppRunner.idle(500);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) AppRunner.view(main, id)).getText().toString();
    }
}
