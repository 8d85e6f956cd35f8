package app.crypto;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** The SDK's log: messages under the name of the class that reports them; delayed ones after the current work. */
public class DeviceReporter {
    private static DeviceReporter instance;

    public final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DeviceReporter(Context context) {
        this.context = context;
    }

    public static synchronized DeviceReporter getInstance(Context context) {
        // The first context given is kept for the life of the process; contexts passed later are
        // ignored.
        if (instance == null) {
            instance = new DeviceReporter(context);
        }
        return instance;
    }

    public void debug(Class<?> source, String message) {
        Log.d(source.getSimpleName(), message);
    }

    public void error(Class<?> source, String message) {
        Log.e(source.getSimpleName(), message);
    }

    public void reportClass(Class<?> source, String message) {
        Log.w(source.getSimpleName(), message);
    }

    public void reportClassDelayed(Class<?> source, String message) {
        // Posted to the main looper: logged after the main thread's current work, even when called
        // from it.
        handler.post(() -> reportClass(source, message));
    }

    public void reportDelayed(String tag, String message) {
        handler.post(() -> Log.w(tag, message));
    }

    public void queueReport(String tag, String message) {
        reportDelayed(tag, message);
    }

    public void scheduleClass(Class<?> source, String title, String detail) {
        // Title and detail are joined with no separator: "A" and "B" log as "AB".
        reportClassDelayed(source, title + detail);
    }
}
