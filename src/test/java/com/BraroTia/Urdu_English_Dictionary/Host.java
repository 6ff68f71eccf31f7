package com.BraroTia.Urdu_English_Dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.ListView;


import backend.BackendStandIn;

import com.bumptech.glide.Glide;
import com.imagiantiontoinnovation.objects.BookIndex;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Robolectric plays the host: this does the host's part and no more. It starts the backend
 * stand-in, gives the package a signing certificate as an installed app has, creates the
 * manifest's content providers as the system does when the app starts, runs the main
 * looper while the app's threads work, draws frames, and opens each activity the app starts from
 * the intent it started it with.
 */
public abstract class Host {

    static final Signature CERTIFICATE = new Signature("3082010a0282010100c3a1");
    BackendStandIn backend;
    Application app;

    @Before
    public void install() throws Exception {
        backend = BackendStandIn.start(new File(System.getProperty("backend.data", "stubs/data")));
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {CERTIFICATE};
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    @After
    public void uninstall() {
        backend.stop();
        Glide.tearDown();
    }

    void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper, and the clock with it, until done holds (20 s of real time at most). */
    static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Draws the window for the given time, frame by frame, as a device does. */
    static void draw(Activity activity, long millis) {
        View decor = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (long t = 0; t < millis; t += 16) {
            idle(16);
            decor.draw(new Canvas(frame));
        }
    }

    static List<String> words(ListView list) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            words.add(((BookIndex) list.getAdapter().getItem(i)).getTranslation_index());
        }
        return words;
    }

    /** Taps the row at position, as laid out on screen. */
    static void tap(ListView list, int position) {
        idle(10);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
        idle(10);
    }

    /** Answers the app's text-to-speech data check: the voice data is there. */
    static void answerSpeechCheck(Activity activity) {
        Intent check = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        shadowOf(activity).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
    }

    /** The menu icon opens and closes the drawer, and back closes it. */
    static void menuIconOpensAndClosesTheDrawerAndBackClosesIt(BaseClassActivity screen) {
        View menu = screen.findViewById(R.id.drawer_button);
        menu.performClick();
        draw(screen, 500);
        assertTrue(screen.drawerLayout.isDrawerOpen(GravityCompat.START));
        menu.performClick();
        draw(screen, 500);
        assertFalse(screen.drawerLayout.isDrawerOpen(GravityCompat.START));
        menu.performClick();
        draw(screen, 500);
        screen.onBackPressed();
        draw(screen, 500);
        assertFalse(screen.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** Opens the activity that from started last, from that intent. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Starts the app at SplashActivity, the launcher, and opens the main screen it leads to. */
    static ActivityController<CounterActivity> start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return open(splash, CounterActivity.class);
    }
}
