/*
 * Launches the main screen against the loopback server with varied geo tables and feeds, and
 * checks which channels the grid shows, what the share text says and how failures end. The launch
 * helper writes both files into a temporary folder and serves them, and other helpers read back
 * the grid's items or the share intent's text. Every test assigns server, because the @After
 * method stops it.
 */
package com.selvanix.asiacup.cricket;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    /**
     * FEED holds the item names that feed() writes; BUNDLED is the list the grid shows when the
     * country isn't enabled.
     */
    private static final List<String> FEED = Arrays.asList("One", "Two");
    private static final List<String> BUNDLED = Arrays.asList("Asia Cup", "Laws of Cricket", "Cricket Scores");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheStandInFeedsChannelsForAnEnabledCountry() throws Exception {
        server = Host.serveStubs();
        MainSplashActivity activity = Host.launch().get();
        assertEquals(Arrays.asList("Match Centre", "Radio", "Live Stream"), names(activity));
        GridView grid = activity.findViewById(R.id.usersection);
        View cell = grid.getAdapter().getView(2, null, grid);
        assertEquals("Live Stream", ((TextView) cell.findViewById(R.id.newdeovale)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.validator_icon)).getDrawable());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(sharedText(activity).contains("Live... @"));
    }

    @Test
    public void enabledForAllShowsTheFeedWithoutGoingLive() throws Exception {
        MainSplashActivity activity = launch("127.0.0.1 US", feed("enabledfor"));
        assertEquals(FEED, names(activity));
        // With the value enabledfor the feed's channels appear, but the share text keeps the
        // Guide... form rather than the Live... one.
        assertTrue(sharedText(activity).contains("Guide... @"));
    }

    @Test
    public void countryOutsideTheListShowsTheBundledList() throws Exception {
        // The table gives US while the feed enables only PK and IN, so the app falls back to its
        // own list.
        MainSplashActivity activity = launch("127.0.0.1 US", feed("PK,IN"));
        assertEquals(BUNDLED, names(activity));
        assertTrue(sharedText(activity).contains("Guide... @"));
    }

    @Test
    public void failedGeoIpLeavesTheCountryNA() throws Exception {
        assertEquals(FEED, names(launch("10.0.0.9 US", feed("US,NA"))));
        // No file lies at this path, so the geo request gets a 404, and a second launch on the
        // same server must still land on the feed.
        System.setProperty("geoip.url", server.url("/nowhere"));
        MainSplashActivity activity = Host.launch().get();
        assertEquals(FEED, names(activity));
        assertTrue(sharedText(activity).contains("Live... @"));
    }

    @Test
    public void feedThatFailsOrDoesNotParseClosesTheDialogAndToasts() throws Exception {
        // This feed has no ads_params and no channels, and the app treats it as failed.
        launch("127.0.0.1 US", "{\"zainsportsasia\":[]}");
        assertErrorShown();
        // Host.launch waits until any toast exists, so the old one is cleared, or the next launch
        // would return at once and the check would see stale text.
        ShadowToast.reset();
        // With the file gone, the server answers the feed request with a 404.
        Files.delete(folder.getRoot().toPath().resolve("sportsfeed/channels.txt"));
        Host.launch();
        assertErrorShown();
    }

    @Test
    public void facebookInterstitialIsAskedForWithTheFeedsIdAndItsErrorLogged() throws Exception {
        MainSplashActivity activity = launch("127.0.0.1 US", feed("enabledfor"));
        Field ad = MainSplashActivity.class.getDeclaredField("fbAdObj");
        ad.setAccessible(true);
        // The placement id comes from the feed's facebookad value; the field is private, hence the
        // reflection.
        assertEquals("1234567890_555", ((InterstitialAd) ad.get(activity)).getPlacementId());
        // Host.launch has already waited for this first log entry, the ad SDK's answer.
        assertTrue(ShadowLog.getLogsForTag("MainSplashActivity").get(0).msg.contains("DIV"));
    }

    private MainSplashActivity launch(String geoTable, String feed) throws Exception {
        Path dir = folder.getRoot().toPath();
        Files.write(dir.resolve("geoip.txt"), geoTable.getBytes(StandardCharsets.UTF_8));
        Files.createDirectories(dir.resolve("sportsfeed"));
        Files.write(dir.resolve("sportsfeed/channels.txt"), feed.getBytes(StandardCharsets.UTF_8));
        // Host.serve points the app's geo and feed URLs at this server; keeping it in the field
        // lets @After stop it.
        server = Host.serve(dir.resolve("geoip.txt"), dir);
        return Host.launch().get();
    }

    private static String feed(String enabledFor) {
        // The server replaces ${host} with the request's Host header, so the item paths point back
        // at it.
        return "{\"ads_params\":{\"facebookad\":\"1234567890_555\",\"enabledfor\":\"" + enabledFor + "\"},"
                + "\"zainsportsasia\":[{\"item_name\":\"One\",\"item_path\":\"http://${host}/1\"},"
                + "{\"item_name\":\"Two\",\"item_path\":\"http://${host}/2\"}]}";
    }

    private static List<String> names(MainSplashActivity activity) {
        ListAdapter cells = ((GridView) activity.findViewById(R.id.usersection)).getAdapter();
        List<String> names = new ArrayList<>();
        // A null adapter, left by a failed load, gives an empty list.
        for (int i = 0; cells != null && i < cells.getCount(); i++)
            names.add((String) cells.getItem(i));
        return names;
    }

    private static String sharedText(MainSplashActivity activity) {
        // The share click starts a chooser whose wrapped ACTION_SEND intent carries the text;
        // reading it takes the intent off the started queue.
        activity.findViewById(R.id.fab).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static void assertErrorShown() {
        assertEquals("Error occurred, try again...", ShadowToast.getTextOfLatestToast());
        // The loading dialog opened for the load must be closed again once the error shows.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
    }
}
