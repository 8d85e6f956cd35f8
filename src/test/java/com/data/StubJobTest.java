package com.data;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.data.interactor.SignInInteractor;
import com.data.interactor.TicketSelectionInteractor;
import com.data.model.tickets.User;
import com.data.model.tickets.server.EventPurchaseItemParams;
import com.data.model.tickets.server.SigninParams;
import com.data.model.tickets.server.SingleResponse;
import com.data.storage.Prefs;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Runs the data layer against the stand-in server (stubs/server), configured as the app configures
 * it. Tests call interactor methods as the presenters do and read what they post on the EventBus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DataApplication.class)
public abstract class StubJobTest {
    protected StubServer stub;
    protected DataApplication app;
    /**
     * Filled by onPosted and drained by await.
     */
    private final List<Object> posted = new ArrayList<>();
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;

    @Before
    public void startStub() {
        // The stand-in prints the codes and passwords it would send by SMS or e-mail.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // The server prints from its own threads while lastSent reads the log, so both
                // hold the same lock. Every byte is also echoed to the real stdout.
                synchronized (log) {
                    log.write(b);
                }
                stdout.write(b);
            }
        }, true));
        // Port 0 takes a free port, and every URL below is built from stub.url().
        stub = StubServer.start(0);
        app = DataApplication.Companion.getDataApplication();
        app.setApiUrl(stub.url());
        app.setStoreApiUrl(stub.url());
        // Postal-code lookups go to the same server under "ws/".
        app.setCepUrl(stub.url() + "ws/");
        app.setStoreApiKey("test-key");
        app.setStoreApiUser("test-user");
        app.setUserAgentData("test", "1.0", 1);
        // Registered only after the URLs are set. With EventBus event inheritance, the Object
        // subscriber receives every posted event.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopStub() {
        // EventBus.getDefault() outlives the test. Without unregistering, this instance would keep
        // collecting the next test's events.
        EventBus.getDefault().unregister(this);
        stub.stop();
        System.setOut(stdout);
    }

    @Subscribe
    public void onPosted(Object event) {
        posted.add(event);
    }

    /** Runs the main looper until an event of the type is posted, and takes it. */
    protected <T> T await(Class<T> type) {
        // A one-element array, because the lambda cannot assign a local variable.
        Object[] found = new Object[1];
        waitUntil("a " + type.getSimpleName() + " to be posted", () -> {
            found[0] = posted.stream().filter(type::isInstance).findFirst().orElse(null);
            // remove succeeds only when a match was found, so each event is taken once. A second
            // await for the same type needs a second post.
            return posted.remove(found[0]);
        });
        return type.cast(found[0]);
    }

    protected void waitUntil(String what, BooleanSupplier done) {
        // Gives up 8 seconds after the first check.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            // Tasks posted to the main looper run only when it is idled, so each pass idles it
            // before checking.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what + "; posted: " + posted);
            }
            try {
                // A 5 ms pause lets background threads progress between checks.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Prefs prefs() {
        return DataApplication.Companion.getPrefs();
    }

    protected void waitForToken(String token) {
        // Objects.equals lets a null token mean "wait until signed out".
        waitUntil("token " + token + " in Prefs", () -> Objects.equals(prefs().getUserToken(), token));
    }

    /** Signs in as SignInPresenter does, and waits until Prefs holds the token. */
    protected User signIn(String email, String password) {
        new SignInInteractor().doEmailSignIn(new SigninParams(email, password));
        User user = await(User.class);
        // Stores the user as the presenter does. The token write is then awaited.
        app.signInUser(user);
        waitForToken(user.getToken());
        return user;
    }

    protected User signIn() {
        return signIn("ana@example.com", "senha123");
    }

    /** Reserves quantity of each ticket id (pairs), as TicketSelectionPresenter does. */
    protected void reserve(int... ticketAndQuantity) {
        List<EventPurchaseItemParams> items = new ArrayList<>();
        // Arguments come in (ticket id, quantity) pairs. An odd count throws
        // ArrayIndexOutOfBoundsException at i + 1.
        for (int i = 0; i < ticketAndQuantity.length; i += 2) {
            // The constructor takes the quantity first, then the ticket id.
            items.add(new EventPurchaseItemParams(ticketAndQuantity[i + 1], ticketAndQuantity[i], null, null, null));
        }
        new TicketSelectionInteractor().doTicketsReserve(items);
        await(SingleResponse.class);
    }

    /** The last code or password the stand-in "sent" (first group of the pattern). */
    protected String lastSent(String pattern) {
        String text;
        synchronized (log) {
            text = log.toString(StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile(pattern).matcher(text);
        String last = null;
        // Keeps the last match, and returns null when nothing matched.
        while (m.find()) {
            last = m.group(1);
        }
        return last;
    }

    /** Confirms a pending payment as the payment provider would (a route of the stand-in). */
    protected void confirmPayment(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(stub.url() + path).openConnection();
        c.setRequestMethod("POST");
        // Reading the response code sends the request, and only 200 counts as confirmed.
        if (c.getResponseCode() != 200) {
            throw new AssertionError("payment confirmation failed: " + c.getResponseCode());
        }
    }
}
