package com.jalneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.jalneno.ui.activity.MainActivity;
import com.jalneno.ui.fragment.AddressFragment;
import com.jalneno.ui.fragment.PaymentBilletFragment;
import com.jalneno.ui.fragment.PaymentBilletSuccessFragment;
import com.jalneno.ui.fragment.PaymentMethodsFragment;
import com.jalneno.ui.fragment.PaymentNewCardFragment;
import com.jalneno.ui.fragment.PaymentPixFragment;
import com.jalneno.ui.fragment.PaymentPixSuccessFragment;
import com.jalneno.ui.fragment.PaymentSuccessFragment;
import com.jalneno.ui.fragment.ShippingMethodsFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The store checkout from the cart: address, shipping, payment method, then Pix, billet or a new card,
 * against the stand-in's store API. Ana has an address in São Paulo, Carla none.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreCheckoutTest {

    private static StubServer server;

    @BeforeClass
    public static void serve() {
        server = AppRunner.serve();
    }

    @After
    public void signOut() {
        AppRunner.reset();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void pixPaysTheCartWithItsShippingToANewAddressAndTheOrdersTabListsTheOrder() {
        // Carla has no address yet: she enters one in Rio, where the store delivers by courier.
        MainActivity main = address("carla@example.com", "carla789", "Livro: Histórias do Samba");
        // The CEP field takes input only once the address screen has loaded.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.view(main, R.id.cep_field_input).isEnabled(), 10_000));
        AppRunner.type(AppRunner.view(main, R.id.cep_field_input), "22021001");
        // Typing the CEP looks up the street; wait for it before filling in the number.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("Avenida Atlântica"), 10_000));
        ((TextView) AppRunner.view(main, R.id.number_field_input)).setText("10");
        paymentMethods(main, "Entrega expressa na cidade", "R$ 14,90");
        AppRunner.view(main, R.id.pix_method_container).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentPixFragment, 5000));
        // Includes the R$ 14,90 courier cost of the shipping chosen above.
        assertEquals("R$ 94,80", ((TextView) AppRunner.view(main, R.id.value_input)).getText().toString());
        AppRunner.view(main, R.id.floating_button).performClick();

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentPixSuccessFragment, 10_000));
        assertEquals("R$ 94,80", ((TextView) AppRunner.view(main, R.id.order_value)).getText().toString());

        main.getBottomNavView().setSelectedItemId(R.id.orders);
        AppRunner.idle(300);
        // The pager scrolls to the products page on the main looper's clock, which moves only when told.
        assertTrue(AppRunner.idleUntil(() -> {
            TabLayout tabs = (TabLayout) AppRunner.view(main, R.id.tab_layout);
            // Click the tab only while it is not selected, so the repeated polls do not keep
            // restarting the scroll.
            if (tabs.getSelectedTabPosition() != 1) tabs.getTabAt(1).view.performClick();
            // Moves the main looper's clock on by 200 ms on each poll, so the pager's scroll can
            // finish.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return AppRunner.texts(main).contains("Livro: Histórias do Samba");
        }, 10_000));
        assertFalse(AppRunner.texts(main).contains(main.getString(R.string.orders_login_needed)));
    }

    @Test
    public void aBilletForTheOrderCarriesItsTotal() {
        // The cap (R$ 49,90) with the store's 5 % fee (R$ 2,50), picked up.
        MainActivity main = savedAddress("Boné Aurora");
        paymentMethods(main, "Retirar na loja", "R$ 0,00");
        AppRunner.view(main, R.id.billet_method_container).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentBilletFragment, 5000));
        // Pickup costs nothing: R$ 49,90 + R$ 2,50 fee = R$ 52,40.
        assertEquals("R$ 52,40", ((TextView) AppRunner.view(main, R.id.value_input)).getText().toString());
        AppRunner.view(main, R.id.floating_button).performClick();

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentBilletSuccessFragment
                && AppRunner.texts(main).stream().anyMatch(t -> t.endsWith("0000005240")), 10_000));
    }

    @Test
    public void anApprovedCardEndsOnTheSuccessScreenWithTheProducts() {
        // The cap (R$ 49,90) with the store's 5 % fee (R$ 2,50), by the economic post in the state.
        MainActivity main = savedAddress("Boné Aurora");
        paymentMethods(main, "Correio econômico", "R$ 17,70");
        // R$ 49,90 + R$ 2,50 fee + R$ 17,70 shipping = R$ 70,10.
        card(main, "4111111111111111", "R$ 70,10");

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentSuccessFragment, 10_000));
        assertTrue(AppRunner.texts(main).contains("Boné Aurora"));
        assertTrue(AppRunner.texts(main).contains("Loja Aurora"));
        AppRunner.view(main, R.id.order_details_container).performClick();
        // The order details link switches to the Orders tab.
        assertTrue(AppRunner.idleUntil(() -> main.getBottomNavView().getSelectedItemId() == R.id.orders, 5000));
    }

    @Test
    public void aCardTheStandInRefusesLeavesTheFormWithItsMessage() {
        MainActivity main = savedAddress("Vinil Jazz na Praia");
        paymentMethods(main, "Retirar na loja", "R$ 0,00");
        card(main, "4000000000000002", "R$ 149,90");

        assertTrue(AppRunner.idleUntil(() -> AppRunner.dialogTexts().contains("Transação não autorizada pelo emissor."), 10_000));
        // A refused card leaves the user on the card form, not on a success screen.
        assertTrue(AppRunner.screen(main) instanceof PaymentNewCardFragment);
    }

    /** Signed in, puts the product in the cart and goes on from it to the address screen. */
    private static MainActivity address(String email, String password, String product) {
        AppRunner.signIn(server, email, password);
        MainActivity main = (MainActivity) AppRunner.launch();
        StoreTest.openProduct(main, product);
        AppRunner.view(main, R.id.buy_button).performClick();
        // The cart must both list the product and show its button before the button is clicked.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains(product)
                && AppRunner.view(main, R.id.floating_button) != null, 10_000));
        AppRunner.view(main, R.id.floating_button).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof AddressFragment, 10_000));
        return main;
    }

    /** Ana's checkout of the product, on the address the store keeps for her. */
    private static MainActivity savedAddress(String product) {
        MainActivity main = address("ana@example.com", "senha123", product);
        // Ana's address is already stored, so the address screen fills in without typing.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("Avenida Paulista"), 10_000));
        return main;
    }

    /** Goes on from the address to the shipping option (shown with its cost), then the payment methods. */
    private static void paymentMethods(MainActivity main, String shipping, String cost) {
        AppRunner.view(main, R.id.floating_button).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof ShippingMethodsFragment
                && AppRunner.texts(main).contains(shipping), 10_000));
        View option = AppRunner.find(AppRunner.view(main, R.id.shipping_recycler), shipping);
        // The cost is looked up inside this option's own row, so a matching cost on another option
        // does not count.
        assertTrue(AppRunner.texts((View) option.getParent()).contains(cost));
        AppRunner.clickText(main, shipping);

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentMethodsFragment
                && AppRunner.view(main, R.id.new_credit_card_container).isShown(), 10_000));
    }

    /** Pays by a new card in Ana's name, after checking the total the form shows. */
    private static void card(MainActivity main, String number, String total) {
        AppRunner.view(main, R.id.new_credit_card_container).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PaymentNewCardFragment, 10_000));
        assertTrue(((TextView) AppRunner.view(main, R.id.total_value)).getText().toString().contains(total));
        ((TextView) AppRunner.view(main, R.id.number_field_input)).setText(number);
        ((TextView) AppRunner.view(main, R.id.holder_name_field_input)).setText("Ana Souza");
        AppRunner.view(main, R.id.is_owner).performClick();
        ((TextView) AppRunner.view(main, R.id.validity_field_input)).setText("12/30");
        ((TextView) AppRunner.view(main, R.id.cvv_field_input)).setText("123");
        // Lets the form take in the typed fields before it is submitted.
        AppRunner.idle(300);
        AppRunner.view(main, R.id.floating_button).performClick();
    }
}
