/*
 * Checks the main screen once Host.launch has let the stubs/ feed load: the toolbar, drawer menu,
 * grid and share button, the share and feedback intents, and how back and drawer items close the
 * drawer. Each test gets its own server and launched activity, and the server is stopped after it.
 */
package com.selvanix.asiacup.cricket;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private StandInServer server;
    private MainSplashActivity activity;

    @Before
    public void start() throws Exception {
        server = Host.serveStubs();
        activity = Host.launch().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsToolbarDrawerGridAndShareButtonAfterTheLoadingDialog() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getSupportActionBar().getTitle(), toolbar.getTitle());
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertNotNull(menu.findItem(R.id.app_feedback));
        assertNotNull(menu.findItem(R.id.shareit));
        assertNotNull(activity.findViewById(R.id.drawer_layout));
        assertNotNull(activity.findViewById(R.id.usersection));
        assertNotNull(activity.findViewById(R.id.fab));
        // The latest dialog is the loading one, and by the time launch returns it has been
        // dismissed.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading...", shadowOf(loading).getMessage());
        assertFalse(loading.isShowing());
    }

    @Test
    public void shareButtonAndDrawerShareAskForTheChooser() {
        activity.findViewById(R.id.fab).performClick();
        // Both the floating button and the drawer's share item must give the same chooser, and
        // each check takes its intent off the started queue.
        assertShareChooser(shadowOf(activity).getNextStartedActivity());
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.shareit, 0);
        assertShareChooser(shadowOf(activity).getNextStartedActivity());
    }

    private void assertShareChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("ShareApp...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Share", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is fixed, because the lead-in before the store link varies with
        // the country.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.selvanix.asiacup.cricket"));
    }

    @Test
    public void feedbackOpensTheStorePage() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.app_feedback, 0);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // Feedback uses the market scheme for the app's own package, unlike the https link in the
        // share text.
        assertEquals("market://details?id=com.selvanix.asiacup.cricket", market.getDataString());
    }

    @Test
    public void backAndDrawerItemsCloseTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it and the activity keeps running.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.shareit, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer shut, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // Robolectric draws no frames, so the drawer's closing slide is stepped as each frame would
    private static void settle(DrawerLayout drawer) {
        Host.idleUntil(() -> {
            // Each pass moves the slide on, with idleUntil sleeping 25 ms in between. The loop
            // stops once the drawer reports closed, or after idleUntil's 800 passes.
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
    }
}
