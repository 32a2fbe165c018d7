/*
 * Taps grid cells on a main screen launched against the stubs/ server and follows the intents they
 * start: an outside link, the in-app web view, and a stream whose address comes from a further
 * request. @Before gives each test a fresh server and launch. tap turns a cell into the intent it
 * started, which is then built as ZainWebViewActivity where a test needs it.
 */
package com.selvanix.asiacup.cricket;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private StandInServer server;
    private ActivityController<MainSplashActivity> main;

    @Before
    public void start() throws Exception {
        server = Host.serveStubs();
        main = Host.launch();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tapOpensOutsideOrInTheWebViewAndAsksForAnAdOnReturn() {
        Intent outside = tap(1);
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        // A path carrying openusingnat goes to the outside viewer as ACTION_VIEW rather than to
        // the web view.
        assertEquals(server.url("/pages/radio.html?openusingnat"), outside.getDataString());
        Intent inside = tap(0);
        assertEquals(new ComponentName(main.get(), ZainWebViewActivity.class), inside.getComponent());
        assertEquals(server.url("/pages/match.html"), inside.getStringExtra("webviewurl"));
        // One ad answer is already logged, because Host.launch waited for it.
        assertEquals(1, Host.adAnswers());
        // Pausing and resuming asks for a new ad; its answer arrives asynchronously, so the looper
        // is run until the log grows.
        main.pause().resume();
        Host.idleUntil(() -> Host.adAnswers() > 1);
        assertEquals(2, Host.adAnswers());
    }

    @Test
    public void webViewLoadsAPlainPageWithJavaScriptAndKeepsLinks() {
        ZainWebViewActivity activity = Robolectric.buildActivity(ZainWebViewActivity.class, tap(0)).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        WebView view = activity.findViewById(R.id.visitorbox);
        ShadowWebView web = shadowOf(view);
        assertEquals(server.url("/pages/match.html"), web.getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The client is called by hand because Robolectric loads no page; finishing the page
        // closes the loading dialog.
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        assertFalse(loading.isShowing());
        // True means the app handled the link itself by loading it into the same view.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, server.url("/pages/radio.html")));
        assertEquals(server.url("/pages/radio.html"), web.getLastLoadedUrl());
    }

    @Test
    public void streamChannelResolvesToTheLoadBalancersHost() {
        WebView view = Robolectric.buildActivity(ZainWebViewActivity.class, tap(2)).setup().get()
                .findViewById(R.id.visitorbox);
        // The stream URL is known only after the web view screen has fetched the load balancer's
        // answer, so the looper runs until a load happens.
        Host.idleUntil(() -> shadowOf(view).getLastLoadedUrl() != null);
        assertEquals("http://localhost:8088/live/live7/index.m3u8?token=a1b2c3", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void streamChannelThatCannotBeReachedClosesTheDialogAndSaysSo() {
        Intent stream = tap(2);
        // Stopping the server before the web view starts makes that fetch fail.
        server.stop();
        Robolectric.buildActivity(ZainWebViewActivity.class, stream).setup();
        // The dialog is taken before any idling, while the loading dialog is still open.
        Dialog loading = ShadowDialog.getLatestDialog();
        Host.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error occurred, try again...", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
    }

    private Intent tap(int position) {
        GridView grid = main.get().findViewById(R.id.usersection);
        // A null view is passed, and the position serves as both position and id.
        grid.performItemClick(null, position, position);
        return shadowOf(main.get()).getNextStartedActivity();
    }
}
