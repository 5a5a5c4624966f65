package com.pelbetra.base;

import android.app.Activity;

import com.pelbetra.backend.BackendServer;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the backend replacement on this machine, then the app as Android starts it, until it
 * settles on its first real screen; prints that screen's view tree and writes first-screen.png.
 * Run by {@link RunApp}; its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
        System.setProperty("app.api.url", backend.getBaseUrl());
        System.setProperty("app.ably.port", String.valueOf(backend.getRealtimePort()));
        System.setProperty("app.aws.s3.endpoint", backend.getBaseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        Activity screen = new AppRunner().launch(3000, 60000);
        System.out.println("First screen: " + screen.getClass().getName());
        System.out.print(AppRunner.viewTree(screen.getWindow().getDecorView()));
        File shot = new File(System.getProperty("app.shot.dir", "."), "first-screen.png");
        AppRunner.screenshot(screen, shot);
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }
}
