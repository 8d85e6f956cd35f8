package com.jalneno;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

/**
 * The program's start (README): the stand-in server, then the app from its launcher; prints the
 * activity reached and the texts on its screen and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    /**
     * NATIVE graphics make draw produce real pixels for the screenshot. The qualifiers give the
     * window a fixed size to lay out in.
     */
    private static StubServer server;

    @BeforeClass
    public static void serve() {
        // Starts before the app, so the app reads the server's address when it starts.
        server = AppRunner.serve();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Activity activity = AppRunner.launch();
        // Gives replies 3 s to fill the screen before the texts and screenshot are taken.
        AppRunner.idle(3000);
        System.out.println("Activity: " + activity.getClass().getName());
        for (String text : AppRunner.texts(activity)) System.out.println("  " + text);
        // The path is relative to the working directory of the test run.
        File shot = new File("target/start.png");
        AppRunner.screenshot(activity, shot);
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }
}
