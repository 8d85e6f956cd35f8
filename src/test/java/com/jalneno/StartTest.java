package com.jalneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.data.DataApplicationKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalneno.ui.activity.MainActivity;
import com.jalneno.ui.fragment.EventsFragment;
import com.jalneno.ui.fragment.HomeFragment;
import com.jalneno.ui.fragment.OrdersFragment;
import com.jalneno.ui.fragment.ProfileFragment;
import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

import stubserver.PushTokens;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static StubServer server;
    private static int port;

    /** Started before the first app of this class starts, so every app reads its address. */
    @BeforeClass
    public static void serve() {
        server = AppRunner.serve();
        // Keep the port so a server started again after the outage test takes the same address the
        // app was already given.
        port = URI.create(server.url()).getPort();
    }

    @After
    public void restart() {
        // Runs after every test, including the one that stopped the server, so each test starts
        // from the app's reset state.
        AppRunner.reset();
        // Only the outage test leaves the server null; start it again on the same port so later
        // tests and stop() find one.
        if (server == null) server = StubServer.start(port);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void withoutTokenTheStartShowsHomeWithTheServersEvents() {
        Activity activity = AppRunner.launch();

        assertTrue(activity instanceof MainActivity);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(activity).contains("Festival Aurora de Verão"), 10_000));
        assertTrue(AppRunner.tab((MainActivity) activity, 0) instanceof HomeFragment);
    }

    @Test
    public void storedTokenIsRefreshedAndTheUserSetBeforeMain() {
        String token = AppRunner.signIn(server, "ana@example.com", "senha123");

        Activity activity = AppRunner.launch();

        assertTrue(activity instanceof MainActivity);
        assertEquals("ana@example.com", CustomApplication.application.getUser().getEmail());
        // A refresh hands out a new token, so the stored one must differ from the token the
        // sign-in returned.
        assertNotEquals(token, DataApplicationKt.getPrefs().getUserToken());
    }

    @Test
    public void withTheServerDownTheSplashStillGivesWayToMain() {
        // With the server gone and a token stored, the start's token refresh must fail without
        // keeping the splash up.
        server.stop();
        server = null;
        AppRunner.storeToken("stale");

        assertTrue(AppRunner.launch() instanceof MainActivity);
    }

    @Test
    public void tabBarSwitchesToEachTab() {
        MainActivity main = (MainActivity) AppRunner.launch();
        BottomNavigationView bar = main.getBottomNavView();
        int[] ids = {R.id.events, R.id.orders, R.id.profile, R.id.home};
        // Fragment positions for the items above, which are not in the order the loop selects
        // them. Home comes last so the loop ends on the tab it began with.
        int[] tabs = {1, 3, 4, 0};
        Class<?>[] screens = {EventsFragment.class, OrdersFragment.class, ProfileFragment.class, HomeFragment.class};
        for (int i = 0; i < ids.length; i++) {
            bar.setSelectedItemId(ids[i]);
            // Gives the fragment switch time to run before its screen is checked.
            AppRunner.idle(200);
            assertEquals(ids[i], bar.getSelectedItemId());
            assertTrue(screens[i].isInstance(AppRunner.tab(main, tabs[i])));
            assertTrue(AppRunner.tab(main, tabs[i]).isResumed());
        }
    }

    @Test
    public void citySheetListsTheServersCities() {
        MainActivity main = (MainActivity) AppRunner.launch();
        main.getBottomNavView().setSelectedItemId(R.id.events);
        AppRunner.idle(300);
        main.findViewById(R.id.button_city_filter).performClick();

        assertTrue(AppRunner.idleUntil(() -> AppRunner.dialogTexts().contains("Belo Horizonte"), 5000));
    }

    @Test
    public void signedOutOrdersTabAsksForSignInAndThenListsTheUsersTickets() {
        MainActivity main = (MainActivity) AppRunner.launch();
        main.getBottomNavView().setSelectedItemId(R.id.orders);
        AppRunner.idle(300);
        assertTrue(AppRunner.texts(main).contains(main.getString(R.string.orders_login_needed)));

        signInFromTheOrdersTab(main);

        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("Festival Aurora de Verão"), 10_000));
        assertTrue(main.getBottomNavView().isShown());
    }

    @Test
    public void theStartRegistersTheDevicesPushTokenAndSignInLinksItToTheUser() {
        MainActivity main = (MainActivity) AppRunner.launch();
        // The push token arrives asynchronously after the start, so wait for it to be non-empty
        // before reading it.
        assertTrue(AppRunner.idleUntil(() -> !OneSignal.getUser().getPushSubscription().getToken().isEmpty(), 5000));
        String token = OneSignal.getUser().getPushSubscription().getToken();
        // Before any sign-in the server holds the device's token linked to an empty user.
        assertTrue(AppRunner.idleUntil(() -> "".equals(PushTokens.linkedTo(server, token)), 5000));

        main.getBottomNavView().setSelectedItemId(R.id.orders);
        AppRunner.idle(300);
        signInFromTheOrdersTab(main);

        assertTrue(AppRunner.idleUntil(() -> "ana@example.com".equals(PushTokens.linkedTo(server, token)), 5000));
    }

    @Test
    public void profileAfterLogoutShowsNoWallet() {
        AppRunner.signIn(server, "ana@example.com", "senha123");
        MainActivity main = (MainActivity) AppRunner.launch();
        main.getBottomNavView().setSelectedItemId(R.id.profile);
        // Waits for the wallet while signed in, so the checks after logout cannot pass just
        // because the profile had not loaded yet.
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.button_deposit).isShown(), 5000));

        main.findViewById(R.id.button_logout).performClick();
        AppRunner.clickDialog(main.getString(R.string.yes));

        assertFalse(main.findViewById(R.id.black_coin_card).isShown());
        assertFalse(AppRunner.texts(main).contains("Depositar"));
        assertFalse(main.findViewById(R.id.likes_quantity).isShown());
        assertFalse(main.findViewById(R.id.follow_quantity).isShown());
    }

    /** Ana signs in on the sign-in screen that the Orders tab's sign-in button opens. */
    private static void signInFromTheOrdersTab(MainActivity main) {
        main.findViewById(R.id.login_needed_button).performClick();
        Activity signIn = AppRunner.next(main);
        ((TextView) signIn.findViewById(R.id.edit_login_user)).setText("ana@example.com");
        ((TextView) signIn.findViewById(R.id.edit_login_password)).setText("senha123");
        signIn.findViewById(R.id.button_login_enter).performClick();
        // Returns to main once the sign-in screen has finished.
        AppRunner.back(signIn, main);
    }
}
