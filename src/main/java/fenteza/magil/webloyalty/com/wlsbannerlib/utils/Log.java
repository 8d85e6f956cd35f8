package fenteza.magil.webloyalty.com.wlsbannerlib.utils;

/**
 * The library's log: writes to the device log only while Config.LOGGING_ENABLED is set.
 */
public class Log {
    /**
     * The flag is checked inside each call, so callers still build the message string even while
     * logging is off.
     */
    public static void d(String tag, String message) {
        if (Config.LOGGING_ENABLED) android.util.Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        if (Config.LOGGING_ENABLED) android.util.Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        if (Config.LOGGING_ENABLED) android.util.Log.e(tag, message);
    }
}
