package com.selvanix.asiacup.cricket;

import android.os.Looper;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

// The host's part in a start: the stand-in server in stubs/, a device without Play services, and the
// main looper run while the app waits on the network
final class Host {
    private static final Path STUBS = Paths.get("stubs", "server");

    private Host() {
    }

    // Points the app's geo-IP and feed settings at a stand-in server over the given table and files
    static StandInServer serve(Path geoTable, Path files) throws Exception {
        StandInServer server = new StandInServer(geoTable, files);
        System.setProperty("geoip.url", server.url("/json/"));
        System.setProperty("feed.url", server.url("/sportsfeed/channels.txt"));
        return server;
    }

    // The stand-in server over the table and files that stubs/ ships
    static StandInServer serveStubs() throws Exception {
        return serve(STUBS.resolve("geoip.txt"), STUBS.resolve("data"));
    }

    // Launches the main screen as a launcher does and runs it until the error shows, or the list has loaded
    // and the ad SDK's answer has come (so that no SDK work of one test runs into the next)
    static ActivityController<MainSplashActivity> launch() {
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        int answers = adAnswers();
        ActivityController<MainSplashActivity> controller = Robolectric.buildActivity(MainSplashActivity.class).setup();
        GridView grid = controller.get().findViewById(R.id.usersection);
        idleUntil(() -> ShadowToast.getLatestToast() != null || grid.getAdapter() != null && adAnswers() > answers);
        return controller;
    }

    // The Facebook SDK's answers (here: its errors) that the app has logged
    static int adAnswers() {
        return ShadowLog.getLogsForTag("MainSplashActivity").size();
    }

    static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
