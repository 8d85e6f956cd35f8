package com.jalneno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonParser;

import com.data.DataApplication;
import com.data.DataApplicationKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app as Android would under Robolectric: the launcher activity from its launcher intent,
 * then each activity it starts, with the stand-in server behind it.
 */
final class AppRunner {

    /**
     * The controllers drive each activity's lifecycle. requestCodes keeps how each activity was
     * started, for back to hand over its result.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    private static final Map<Activity, Integer> requestCodes = new HashMap<>();

    private AppRunner() {
    }

    /** Starts the stand-in server and points the app's settings at it; call before the app starts. */
    static StubServer serve() {
        // Port 0 lets the server pick a free port.
        StubServer server = StubServer.start(0);
        // The app reads these properties when it starts, so they must be set before launch.
        System.setProperty("api.url", server.url());
        System.setProperty("store.api.url", server.url());
        System.setProperty("cep.url", server.url() + "ws/");
        System.setProperty("banner.url", server.url());
        return server;
    }

    /**
     * Ends what a test leaves behind, for the next test: its activities, which would stay
     * subscribed to the process-wide EventBus, and the signed-in user.
     */
    static void reset() {
        for (ActivityController<? extends Activity> controller : controllers.values()) {
            // The state is read once, before any step, so only the steps from that state on are
            // run. A stopped activity, for example, is only destroyed.
            Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
            if (state.isAtLeast(Lifecycle.State.CREATED)) controller.destroy();
        }
        controllers.clear();
        requestCodes.clear();
        forgetUser();
    }

    /**
     * Signs the user out of the stores that outlive a test's app (com.data.prefs keeps the first
     * app's Prefs), so that the next test starts signed out.
     */
    private static void forgetUser() {
        // Clears both Prefs, since after the first test they are different objects.
        DataApplication.prefs.clearUserToken();
        DataApplicationKt.getPrefs().clearUserToken();
    }

    /** Launches the app and follows the activities it starts; returns the one it stays on. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Follows the chain of activities: one may start the next and finish. The loop ends when
        // nothing more is started, and the last one started is returned.
        while (intent != null) {
            Activity current = start(intent);
            activity = current;
            // If within 3 s the activity neither starts another nor finishes,
            // getNextStartedActivity gives null and the chain ends there.
            idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null || current.isFinishing(), 3000);
            intent = shadowOf(app).getNextStartedActivity();
        }
        return activity;
    }

    private static Activity start(Intent intent) {
        try {
            // Only explicit intents work, since the class comes from the intent's component.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start and resume.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until the caller starts an activity, then moves the caller to the background and
     * starts that activity, as Android would; returns it.
     */
    static Activity next(Activity caller) {
        ShadowActivity shadow = shadowOf(caller);
        // Under Robolectric a plain startActivity is recorded here as well, with request code -1.
        idleUntil(() -> shadow.peekNextStartedActivityForResult() != null, 5000);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        if (started == null) throw new AssertionError("no activity started by " + caller);
        // The caller goes to the background as it would on a device: paused, then stopped.
        controllers.get(caller).pause().stop();
        Activity activity = start(started.intent);
        requestCodes.put(activity, started.requestCode);
        return activity;
    }

    /**
     * Waits until the activity finishes, then ends it and brings its caller back, handing over
     * its result when the caller asked for one.
     */
    static void back(Activity activity, Activity caller) {
        // The close of a screen takes a moment on a device, in which the work it left (such as the
        // stored sign-in token) completes before its caller comes back.
        back(activity, caller, 500);
    }

    /**
     * As back, with the time the close takes: with none, the caller comes back before the main
     * thread runs again, so a reply to a request that the activity sent reaches the caller resumed.
     */
    static void back(Activity activity, Activity caller, long closeMillis) {
        // Waits up to 10 s for the activity to finish by itself.
        if (!activity.isFinishing() && !idleUntil(activity::isFinishing, 10_000)) throw new AssertionError(activity + " did not finish");
        if (closeMillis > 0) idle(closeMillis);
        controllers.remove(activity).pause().stop().destroy();
        ActivityController<? extends Activity> controller = controllers.get(caller);
        // Restart, then the result, then resume: the result reaches the caller before it resumes,
        // as on a device.
        controller.restart();
        // The activity must have come from next(), or it has no request code here. Only codes of 0
        // or more hand over a result.
        if (requestCodes.remove(activity) >= 0) {
            ShadowActivity shadow = shadowOf(activity);
            shadowOf(caller).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        }
        controller.resume();
        idle(300);
    }

    /** The texts of the dialog shown last, or an empty list when none shows. */
    static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Taps the button of the dialog shown last that bears the given text. */
    static void clickDialog(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no dialog button " + text);
        button.performClick();
        idle(300);
    }

    /** The dialog shown last's view with the given id. */
    static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The first shown view under the root that shows the text. */
    static View find(View view, String text) {
        if (!view.isShown()) return null;
        // contentEquals, since getText may return a styled CharSequence rather than a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen shown in the selected tab. */
    static Fragment screen(FragmentActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            if (host instanceof NavHostFragment && host.isVisible()) {
                return host.getChildFragmentManager().getPrimaryNavigationFragment();
            }
        }
        return null;
    }

    /** Waits until a view on the activity's screen shows the text, then taps it or the row around it. */
    static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Waits until a view under the root shows the text, then taps it or the row around it. */
    static void clickText(View root, String text) {
        if (!idleUntil(() -> find(root, text) != null && find(root, text).isShown(), 10_000)) {
            throw new AssertionError("no " + text + " on " + texts(root));
        }
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle(300);
    }

    /** Empties the field, then types the keys one at a time, as a keyboard does. */
    static void type(View field, String keys) {
        TextView text = (TextView) field;
        text.setText(null);
        // Appending one key at a time fires the text watchers after each key, as typing does. A
        // field that acts on a full code sees it only on the last key.
        for (char key : keys.toCharArray()) text.getEditableText().append(key);
    }

    /**
     * Signs in at the stand-in as the sign-in screen does and stores the token, before the app
     * starts; returns the token.
     */
    static String signIn(StubServer server, String email, String password) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + "users/login"))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString("{\"user\":\"" + email + "\",\"password\":\"" + password + "\"}"))
                    .build();
            String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
            // The reply must have the form {"result":{"token":...}}.
            String token = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("result").get("token").getAsString();
            storeToken(token);
            return token;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Stores the token as a sign-in does. The screens read the Prefs that com.data.prefs caught
     * first, and the data layer this app's own; in one app they are the same object, while each
     * test has a new app.
     */
    static void storeToken(String token) {
        DataApplication.prefs.setUserToken(token);
        DataApplicationKt.getPrefs().setUserToken(token);
        // Waits until both Prefs read back the token before the app starts.
        idleUntil(() -> token.equals(DataApplication.prefs.getUserToken())
                && token.equals(DataApplicationKt.getPrefs().getUserToken()), 5000);
    }

    /** The screen shown in the tab's navigation host. */
    static Fragment tab(FragmentActivity activity, int index) {
        // Each tab's host carries the tag "BottomNavManager#" plus its index, for example
        // "BottomNavManager#0".
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag("BottomNavManager#" + index);
        return host.getChildFragmentManager().getFragments().get(0);
    }

    /** Lets the main thread run for a while, as the app's network replies arrive on it. */
    static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // do-while runs the main looper at least once, even for 0 ms.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main thread until the condition holds, for at most the given time. */
    static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Runs the looper before each check, so the condition sees work already posted.
            if (condition.getAsBoolean()) return true;
            sleep();
        }
        return false;
    }

    private static void sleep() {
        try {
            // Steps of 50 ms let background threads, such as network calls, move on between runs.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag for the caller.
            Thread.currentThread().interrupt();
        }
    }

    /** The texts of the visible text views on the activity's screen, in layout order. */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and blank ones are skipped.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the activity's window into a PNG file. */
    static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The root must already be laid out: createBitmap refuses a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts of the visible text views under the view, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The view with the id on the screen shown in the selected tab (the hidden tabs hold views of the same ids). */
    static View view(FragmentActivity activity, int id) {
        return screen(activity).requireView().findViewById(id);
    }
}
