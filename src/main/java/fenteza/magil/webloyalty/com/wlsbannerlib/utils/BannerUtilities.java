/*
 * Collects device, app and screen details for banner requests and offers layout and file helpers
 * built on a held Context and Activity. getParameters joins the current* getters into one
 * slash-prefixed, semicolon-separated descriptor and then rewrites dots, spaces and commas in it.
 * The layout helpers read the Activity's action bar and window, getDimensionFromString turns size
 * strings into integers, and storeHtmlLocally writes text into the app's data directory. Nothing
 * is cached, so each call reads the system afresh.
 */
package fenteza.magil.webloyalty.com.wlsbannerlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Surface;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Locale;

import fenteza.magil.webloyalty.com.wlsbannerlib.R;

public class BannerUtilities {

    private static final String TAG = BannerUtilities.class.getSimpleName();
    /**
     * Supplies resources, configuration and the content resolver; currentOrientation casts it to
     * Activity, so it must be one when that method runs.
     */
    Context context;
    /**
     * Read by the action bar and status bar helpers, which need it to be non-null.
     */
    Activity activity;

    public BannerUtilities(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Treats px as a density-independent value and returns its pixel size: at a density of 2.0, an
     * input of 10 yields 20.0.
     */
    public float pixelToDp(int px) {

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, metrics);
    }

    /**
     * Builds /<millis>/type=Android;os=...;orientation=... from the getters below, so it also
     * needs context to be an Activity because it calls currentOrientation.
     */
    public String getParameters() {
        String timestamp = System.currentTimeMillis() + "";
        String info = "/" + timestamp + "/type=Android;os=" + currentOS() + ";device=" + currentDevice() + ";app=" + currentAppName() + ";id=" + currentDeviceID() + ";lang=" + currentPreferredLanguage() + ";screen=" + currentScreenSize() + ";orientation=" + currentOrientation();
        // Cleanup runs after joining, so it reaches every field: an OS release of 8.1 becomes 8-1
        // and spaces in a model name become underscores; the first pattern is an escaped regex
        // dot.
        return info.replaceAll("\\.", "-").replaceAll(" ", "_").replaceAll(",", "-");
    }

    public String currentDevice() {
        return android.os.Build.MODEL;
    }

    /**
     * Reads system display metrics rather than the held context's and formats them as width x
     * height, for example 1080x2400.
     */
    public String currentScreenSize() {
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        String sizes = Integer.toString(width) + "x" + Integer.toString(height);
        return sizes;
    }

    public String currentAppName() {
        return context.getResources().getString(R.string.app_name);
    }

    public String currentPreferredLanguage() {
        return Locale.getDefault().toString();
    }

    public String currentOrientation() {
        final int orientation = context.getResources().getConfiguration().orientation;
        String value = null;
        // Rotation refines the configured orientation: in portrait, ROTATION_0 or ROTATION_270
        // counts as portrait and any other rotation as upside down; in landscape, ROTATION_0 or
        // ROTATION_90 counts as left and the rest as right.
        int rotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            switch (rotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_270:
                    value = "portrait";
                    break;
                default:
                    value = "portraitUpsideDown";
                    break;
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switch (rotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_90:
                    value = "landscapeLeft";
                    break;
                default:
                    value = "landscapeRight";
                    break;
            }
        } else {
            // Covers any configuration value other than portrait or landscape, such as undefined.
            value = "another";
        }
        return value;
    }

    public String currentOS() {
        return android.os.Build.VERSION.RELEASE;
    }

    public String currentDeviceID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Prefers the support action bar when the activity is an AppCompatActivity and otherwise uses
     * the platform one; returns 0 when the chosen bar is absent.
     */
    public int getActionBarHeight() {
        int actionBarHeight = 0;

        if (activity instanceof AppCompatActivity) {
            AppCompatActivity support = (AppCompatActivity) activity;
            ActionBar currentActionBar = support.getSupportActionBar();
            if (currentActionBar != null) {
                actionBarHeight = currentActionBar.getHeight();
            }
        } else {
            android.app.ActionBar currentActionBar = activity.getActionBar();
            if (currentActionBar != null) {
                actionBarHeight = currentActionBar.getHeight();
            }
        }

        return actionBarHeight;
    }

    /**
     * Takes the status bar height as the top of the window's visible display frame; the title bar
     * height is worked out only for the log line, as the content view's top minus that value.
     */
    public int getStatusBarHeight() {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int titleBarHeight = contentViewTop - statusBarHeight;
        Log.i("*** Layout :: ", "StatusBar Height= " + statusBarHeight + " , TitleBar Height = " + titleBarHeight);
        return statusBarHeight;
    }

    /**
     * Writes content to a file named id directly under the held context's data directory,
     * truncating any existing file; an IOException is logged and not rethrown.
     */
    public void storeHtmlLocally(String content, Context context, String id) {

        Context contextApp = this.context;

        try {
            File file = new File(contextApp.getApplicationInfo().dataDir + "/" + id);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file));
            outputStreamWriter.write(content);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Parses sizes such as 100px, 12pt or 50% into their integer part; null, empty, unit-less or
     * unparsable input returns 0.
     */
    public int getDimensionFromString(String dimension) {

        int width = 0;
        if (!TextUtils.isEmpty(dimension)) {
            if (dimension.contains("px") || dimension.contains("pt")) {
                // Cuts at the first p: for 100px the text from index 3 up to the last character is
                // p, found at index 3, so 100 is parsed.
                String value = dimension.substring(0, dimension.indexOf(dimension.substring(dimension.indexOf("p"), dimension.length() - 1)));
                try {
                    width = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Log.e(TAG, "Error while parsing width or height");
                }

            } else if (dimension.contains("%")) {
                // For 50% the text before the percent sign, 50, is parsed; the unit is dropped, so
                // the result does not show whether it was pixels or a percentage.
                String value = dimension.substring(0, dimension.indexOf("%"));
                try {
                    width = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Log.e(TAG, "Error while parsing width or height");
                }
            }
        }

        return width;
    }
}
