package com.jalneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.data.DataApplication;
import com.data.DataApplicationKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalneno.ui.activity.MainActivity;
import com.jalneno.ui.fragment.EventsFragment;
import com.jalneno.ui.fragment.HomeFragment;
import com.jalneno.ui.fragment.OrdersFragment;
import com.jalneno.ui.fragment.ProfileFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static StubServer server;
    private static int port;

    /** Started before the first app of this class starts, so every app reads its address. */
    @BeforeClass
    public static void serve() {
        server = AppRunner.serve();
        port = URI.create(server.url()).getPort();
    }

    @After
    public void restart() {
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
        assertTrue(tab((MainActivity) activity, 0) instanceof HomeFragment);
    }

    @Test
    public void storedTokenIsRefreshedAndTheUserSetBeforeMain() throws Exception {
        String token = signIn("ana@example.com", "senha123");
        storeToken(token);

        Activity activity = AppRunner.launch();

        assertTrue(activity instanceof MainActivity);
        assertEquals("ana@example.com", CustomApplication.application.getUser().getEmail());
        assertNotEquals(token, DataApplicationKt.getPrefs().getUserToken());
    }

    @Test
    public void withTheServerDownTheSplashStillGivesWayToMain() {
        server.stop();
        server = null;
        storeToken("stale");

        assertTrue(AppRunner.launch() instanceof MainActivity);
    }

    @Test
    public void tabBarSwitchesToEachTab() {
        MainActivity main = (MainActivity) AppRunner.launch();
        BottomNavigationView bar = main.getBottomNavView();
        int[] ids = {R.id.events, R.id.orders, R.id.profile, R.id.home};
        int[] tabs = {1, 3, 4, 0};
        Class<?>[] screens = {EventsFragment.class, OrdersFragment.class, ProfileFragment.class, HomeFragment.class};
        for (int i = 0; i < ids.length; i++) {
            bar.setSelectedItemId(ids[i]);
            AppRunner.idle(200);
            assertEquals(ids[i], bar.getSelectedItemId());
            assertTrue(screens[i].isInstance(tab(main, tabs[i])));
            assertTrue(tab(main, tabs[i]).isResumed());
        }
    }

    /**
     * Stores the token as a sign-in does. The screens read the Prefs that com.data.prefs caught
     * first, and the data layer this app's own; in one app they are the same object, while each
     * test here has a new app.
     */
    private static void storeToken(String token) {
        DataApplication.prefs.setUserToken(token);
        DataApplicationKt.getPrefs().setUserToken(token);
        AppRunner.idleUntil(() -> token.equals(DataApplication.prefs.getUserToken())
                && token.equals(DataApplicationKt.getPrefs().getUserToken()), 5000);
    }

    /** The screen shown in the tab's navigation host. */
    private static Fragment tab(FragmentActivity activity, int index) {
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag("BottomNavManager#" + index);
        return host.getChildFragmentManager().getFragments().get(0);
    }

    private String signIn(String email, String password) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + "users/login"))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"user\":\"" + email + "\",\"password\":\"" + password + "\"}"))
                .build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
        return reply.getAsJsonObject("result").get("token").getAsString();
    }
}
