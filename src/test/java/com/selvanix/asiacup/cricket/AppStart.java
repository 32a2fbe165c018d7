/*
 * Starts the loopback server over stubs/ and launches the main screen through Host, which returns
 * once the list or an error toast is in. It then prints the action bar title, each grid item and
 * any toast. The window's decor view is drawn into a bitmap and written as a PNG. If the tap
 * property is set, that cell is clicked and the started intent printed, and an in-app target is
 * opened to report the URL its web view loads.
 */
package com.selvanix.asiacup.cricket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

// The start (not part of the test run): MainSplashActivity against the stand-in server, its screen
// printed and saved to target/start.png; -Dtap=N then taps cell N and prints where it leads
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        StandInServer server = Host.serveStubs();
        MainSplashActivity activity = Host.launch().get();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        GridView grid = activity.findViewById(R.id.usersection);
        ListAdapter cells = grid.getAdapter();
        // A failed feed leaves the grid without an adapter, and then no channel lines are printed.
        for (int i = 0; cells != null && i < cells.getCount(); i++)
            System.out.println("Channel " + i + ": " + cells.getItem(i));
        if (ShadowToast.getLatestToast() != null)
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        View screen = activity.getWindow().getDecorView();
        // The NATIVE graphics mode is what lets draw fill real pixels; the qualifiers set a 360 by
        // 640 dp screen at xhdpi, two pixels per dp.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The target directory has to exist already, since FileOutputStream creates no folders.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        String tap = System.getProperty("tap");
        if (tap != null && cells != null) {
            int position = Integer.parseInt(tap);
            // The position doubles as the item id; getChildAt gives null for a cell that isn't
            // laid out.
            grid.performItemClick(grid.getChildAt(position), position, position);
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("Tap " + position + ": " + next.getAction() + " " + next.getComponent()
                    + " " + (next.getData() != null ? next.getData() : next.getStringExtra("webviewurl")));
            // A component names the in-app web view screen, which is built from this same intent
            // so it reads the webviewurl extra.
            if (next.getComponent() != null) {
                WebView view = Robolectric.buildActivity(ZainWebViewActivity.class, next).setup().get()
                        .findViewById(R.id.visitorbox);
                // The URL arrives only after a network answer, so the main looper is run until one
                // is loaded.
                Host.idleUntil(() -> shadowOf(view).getLastLoadedUrl() != null);
                System.out.println("Web view loads: " + shadowOf(view).getLastLoadedUrl());
            }
        }
        server.stop();
    }
}
