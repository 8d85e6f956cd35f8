package com.jalneno;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalneno.ui.activity.MainActivity;
import com.jalneno.ui.fragment.EventDateSelectionFragment;
import com.jalneno.ui.fragment.OrderReviewFragment;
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
        AppRunner.forgetUser();
    }

    @Test
    public void dateThenTicketsThenReviewShowsTheReservedTotalAndTheCoupon() {
        MainActivity main = ticketsOf(AURORA, "ana@example.com", "senha123");

        add(main, "Pista - Inteira", 2);
        reviewShows(main, "396,00");
        assertTrue(AppRunner.texts(main).contains("Pista - Inteira"));

        // A refused coupon shows the stand-in's message and leaves the review, as the screen does
        // with any server error.
        coupon(main, "NAOEXISTE");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.dialogTexts().contains("Cupom inválido ou expirado."), 5000));
        assertTrue(AppRunner.screen(main) instanceof TicketSelectionFragment);
        AppRunner.clickDialog(main.getString(R.string.ok));

        reviewShows(main, "396,00");
        coupon(main, "MENOS20");
        assertTrue(AppRunner.idleUntil(() -> text(main, R.id.total_value).contains("376,00"), 5000));
    }

    /** Signs in, opens the event from the Home tab, presses buy and picks its first date. */
    private MainActivity ticketsOf(String event, String email, String password) {
        AppRunner.signIn(server, email, password);
        MainActivity main = (MainActivity) AppRunner.launch();
        AppRunner.clickText(main, event);
        assertTrue(AppRunner.idleUntil(() -> view(main, R.id.floating_button) != null
                && view(main, R.id.floating_button).isShown(), 10_000));
        view(main, R.id.floating_button).performClick();
        if (AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof EventDateSelectionFragment, 3000)) {
            RecyclerView dates = (RecyclerView) view(main, R.id.recycler_event_dates);
            assertTrue(AppRunner.idleUntil(() -> dates.getChildCount() > 1, 5000));
            dates.getChildAt(0).performClick();
        }
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof TicketSelectionFragment, 5000));
        return main;
    }

    /** Reserves what was chosen and waits for the order review with the total. */
    private static void reviewShows(MainActivity main, String total) {
        view(main, R.id.floating_button).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof OrderReviewFragment
                && text(main, R.id.total_value).contains(total), 10_000));
    }

    /** Taps the add button of the ticket's row the given number of times. */
    private static void add(MainActivity main, String ticket, int times) {
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains(ticket), 10_000));
        View row = rowOf(AppRunner.find(main.getWindow().getDecorView(), ticket), R.id.ticket_selection_item_quantity_add);
        for (int i = 0; i < times; i++) {
            row.findViewById(R.id.ticket_selection_item_quantity_add).performClick();
            AppRunner.idle(300);
        }
    }

    private static View rowOf(View view, int childId) {
        while (((View) view.getParent()).findViewById(childId) == null) view = (View) view.getParent();
        return (View) view.getParent();
    }

    private static void coupon(MainActivity main, String code) {
        view(main, R.id.insert_coupon).performClick();
        AppRunner.idle(300);
        EditText input = (EditText) AppRunner.dialogView(R.id.edit_event_purchase_coupon_code);
        input.setText(code);
        AppRunner.clickDialog(main.getString(R.string.ok));
        AppRunner.idle(500);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    /** The view with the id on the screen shown in the selected tab. */
    private static View view(MainActivity main, int id) {
        return AppRunner.screen(main).requireView().findViewById(id);
    }
}
