package com.jalneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalneno.ui.activity.MainActivity;
import com.jalneno.ui.dialog.TenerityBannerDialog;

import fenteza.magil.webloyalty.com.wlsbannerlib.ShowBannerFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/** The banner dialog and the banner library against the stand-in's ad service. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private static StubServer server;

    @BeforeClass
    public static void serve() {
        // One stub server serves every test in this class and is stopped once, after the last
        // test.
        server = AppRunner.serve();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void theDialogShowsTheServersBannerInItsContainer() throws Exception {
        MainActivity activity = (MainActivity) AppRunner.launch();

        TenerityBannerDialog dialog = TenerityBannerDialog.Companion.show(activity.getSupportFragmentManager());
        // Gives the dialog time to create its view, because requireView throws while it has none.
        AppRunner.idle(300);
        ViewGroup container = dialog.requireView().findViewById(R.id.ad_container);

        assertTrue(AppRunner.idleUntil(() -> container.getChildCount() > 0, 10_000));
        // The WebView loads the banner from this file by URL, and the shadow WebView does not
        // render it. The banner text is therefore checked in the file itself.
        File page = new File(activity.getApplicationInfo().dataDir, "light-1.html");
        assertEquals("file:///" + page, shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl());
        assertTrue(Files.readString(page.toPath()).contains("Clube Jalneno: 10% de volta na próxima compra"));
    }

    @Test
    public void anUnknownIdShowsNoBannerAndReportsTheError() {
        MainActivity activity = (MainActivity) AppRunner.launch();
        ShowBannerFragment fragment = ShowBannerFragment.newInstance("NO_SUCH_BANNER_ID", "");
        // Logging must be on for the two log tags read below to be written.
        fragment.setLoggingEnabled(true);

        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "banner_fragment").commit();

        // Waits for the error report to be logged. Only then is the first fetch-error entry read
        // and checked for the 404.
        assertTrue(AppRunner.idleUntil(() -> !ShadowLog.getLogsForTag("Error successfully submitted").isEmpty(), 10_000));
        assertTrue(ShadowLog.getLogsForTag("fetching banners error ::").get(0).msg.contains("404"));
        // A failed fetch leaves the fragment's root with no child views.
        assertEquals(0, ((ViewGroup) fragment.requireView()).getChildCount());
    }
}
