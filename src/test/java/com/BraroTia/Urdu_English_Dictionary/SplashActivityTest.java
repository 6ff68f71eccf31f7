/*
 * Checks SplashActivity's paths against the backend that Host starts. These are a first start that
 * downloads both word lists and the ads, the backend down, no network followed by a retry, later
 * starts online and offline, and the page button. A first start stores rows through SqliteHelper
 * and counts in the splash preferences, then passes the other apps' list on to CounterActivity.
 * Later starts only fetch the ads when online and go straight on when offline. runUntil waits for
 * the app's background work, and plain idle moves the looper clock.
 */
package com.BraroTia.Urdu_English_Dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.BraroTia.database.SqliteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends Host {

    @Test
    public void firstStartStoresBothListsAndTheAdsThenOpensTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The horizontal progress dialog is the first dialog shown, and it reaches 100 once both
        // lists are stored.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals(ProgressDialog.STYLE_HORIZONTAL, shadowOf(progress).getProgressStyle());
        assertEquals(app.getString(R.string.loading_names), shadowOf(progress).getMessage().toString());
        assertEquals(100, progress.getProgress());

        // The first request asks for the English list and carries as key the Base64 of the SHA-1
        // digest of the certificate Host installed; the Urdu list is asked for second.
        Map<String, String> english = backend.requests().get(0);
        assertEquals("english", english.get("action"));
        String certificateHash = Base64.encodeToString(
                MessageDigest.getInstance("SHA").digest(CERTIFICATE.toByteArray()), Base64.DEFAULT);
        assertEquals(certificateHash, english.get("key"));
        assertEquals("urdu", backend.requests().get(1).get("action"));

        SqliteHelper db = new SqliteHelper(app);
        // 30 English rows with the last at index 29 and 20 Urdu rows, and the same counts kept in
        // the preferences.
        assertEquals(30, db.getbookindexinfo().size());
        assertEquals("world", db.getbookindexinfo().get(29).getTranslation_index());
        assertEquals(20, db.getbookurduindexinfo().size());
        SharedPreferences prefs = app.getSharedPreferences(SplashActivity.mypreference, 0);
        assertEquals(30, prefs.getInt("totalengentry", 0));
        assertEquals(20, prefs.getInt("totalurduentry", 0));
        assertEquals(2, prefs.getInt("size", 0));
        // The first interstitial's data is stored, and its image is loaded into the splash's ad
        // view in the background.
        assertEquals("Learn English Daily", db.getinterstitialData(1).get(0).gettitle());
        ImageView firstAd = (ImageView) splash.findViewById(R.id.temparoryad);
        runUntil(() -> firstAd.getDrawable() != null);

        // The main-screen intent carries the exit panel's title and the other apps as a serialized
        // Novel_Model list, and the splash finishes.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(CounterActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("More Apps From Us", main.getStringExtra("Title"));
        ArrayList<Novel_Model> apps = (ArrayList<Novel_Model>) main.getSerializableExtra("Array2");
        assertEquals("com.example.urdu_novels", apps.get(0).getPkg_name());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartWithTheBackendDownAsksForTheNetworkAndExitCloses() throws Exception {
        // With the backend stopped, the download fails and the network dialog shows.
        backend.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.network_connection_check), shadowOf(dialog).getTitle());
        // Ten rounds of 50 ms real time and one second of looper time give the app's threads and
        // clock room to move on, and still no activity is started.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle(1000);
        }
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // The negative button finishes the splash without opening anything.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void tryAgainOfflineAsksAgainAndOnceOnlineDownloads() {
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // Offline, the dialog already shows after setup, so it is read at once.
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // Trying again while offline opens the Wi-Fi settings, and after 5 s of looper time a new
        // dialog is showing.
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        idle(5000);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != first && again.isShowing());

        // Putting the saved network info back lets the next try find a connection.
        shadowOf(network).setActiveNetworkInfo(connected);
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        // The intent this button starts is taken off first, so the wait below looks for the one
        // after it.
        shadowOf(splash).getNextStartedActivity();
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        open(splash, CounterActivity.class);
        assertEquals(20, new SqliteHelper(app).getbookurduindexinfo().size());
    }

    @Test
    public void laterStartsGoThroughTheAdsOnlineAndStraightToTheMainScreenOffline() {
        // After a first start, an online start sends just two requests, the interstitial data and
        // then the exit ads, before opening the main screen with the exit panel's title.
        start();
        int downloads = backend.requests().size();
        SplashActivity online = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runUntil(() -> shadowOf(online).peekNextStartedActivity() != null);
        assertEquals("More Apps From Us", shadowOf(online).getNextStartedActivity().getStringExtra("Title"));
        assertEquals("interstitialthree", backend.requests().get(downloads).get("data"));
        assertEquals("exit_ads", backend.requests().get(downloads + 1).get("action"));

        // Offline the splash waits: nothing is started at 1900 ms, the main screen is started by
        // 2100 ms, and no further requests are sent.
        offline();
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1900);
        assertNull(shadowOf(offline).peekNextStartedActivity());
        idle(200);
        open(offline, CounterActivity.class);
        assertEquals(downloads + 2, backend.requests().size());
    }

    @Test
    public void facebookButtonOpensThePage() {
        // Offline, so no download runs. Every button beside the touchtoplay view is clicked, and a
        // view intent to the page's address must follow.
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup screen = (ViewGroup) splash.findViewById(R.id.touchtoplay).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i) instanceof Button) {
                screen.getChildAt(i).performClick();
            }
        }
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertNotNull(page.getData());
        assertTrue(page.getDataString().startsWith("https://www.facebook.com/"));
    }
}
