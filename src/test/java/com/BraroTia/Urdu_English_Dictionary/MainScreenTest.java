/*
 * Drives the main screen under Robolectric after a full start from the splash: the letter lists in
 * both languages and the choices saved from them, the on-screen keyboard search, the house ad on
 * resume, the exit panel with the other apps, the rating prompt, the developer password dialog and
 * the drawer. Each test begins with start(), so the words come from the backend's lists.
 * restartOffline() goes through the splash again with no network, to check what the app keeps
 * between starts. Waits on the app's own work use runUntil, while plain idle calls only move the
 * main looper's clock.
 */
package com.BraroTia.Urdu_English_Dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.BraroTia.ratesessions.SettingDataManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends Host {

    /** Presses the keys with these labels on the on-screen keyboard. */
    static void type(KeyboardView keys, String... labels) throws Exception {
        // The keyboard's listener is reached through this non-public getter, hence reflection; it
        // is made accessible once and then invoked for each pressed key.
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        for (String label : labels) {
            // Every key whose label equals the text is pressed with its first code, so a label
            // that matches no key presses nothing; "car".split("") gives c, a and r, three
            // presses.
            for (Keyboard.Key key : keys.getKeyboard().getKeys()) {
                if (label.equals(String.valueOf(key.label))) {
                    ((KeyboardView.OnKeyboardActionListener) listener.invoke(keys)).onKey(key.codes[0], key.codes);
                }
            }
        }
    }

    /**
     * Without an active network the splash opens the main screen with no downloads; 2000 ms of
     * looper time lets it get there before the started intent is read.
     */
    ActivityController<CounterActivity> restartOffline() {
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        return open(splash, CounterActivity.class);
    }

    @Test
    public void lettersListTheirWordsInBothLanguagesAndAreKeptAcrossRestarts() {
        // At start the list holds the words of the first English letter.
        CounterActivity main = start().get();
        ListView words = (ListView) main.findViewById(R.id.indexlist);
        assertEquals(List.of("apple", "application", "apply"), words(words));

        // Position 1 is the second English letter, and its five words replace the list.
        tap((ListView) main.findViewById(R.id.engalphabets), 1);
        assertEquals(List.of("bed", "book", "boot", "boy", "bread"), words(words));

        main.findViewById(R.id.radioUrdu).performClick();
        ListView urduLetters = (ListView) main.findViewById(R.id.urdualphabets);
        assertEquals(View.VISIBLE, urduLetters.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.engalphabets).getVisibility());
        // Every word listed for the second Urdu letter must start with that letter.
        tap(urduLetters, 1);
        for (String word : words(words)) {
            assertTrue(word, word.startsWith("ب"));
        }

        // After an offline restart the list shows the English letter last picked, while the Urdu
        // letter and its list position are read back through SettingDataManger.
        CounterActivity again = restartOffline().get();
        assertEquals(List.of("bed", "book", "boot", "boy", "bread"), words((ListView) again.findViewById(R.id.indexlist)));
        assertEquals(1, new SettingDataManger(app).getAppSetting().getUrduPos());
        assertEquals("ب", new SettingDataManger(app).getAppSetting().getUrduLetter());
    }

    @Test
    public void customKeyboardSearchesClearsAndHides() throws Exception {
        CounterActivity main = start().get();
        ListView words = (ListView) main.findViewById(R.id.indexlist);
        EditText search = (EditText) main.findViewById(R.id.inputsearchedit);
        KeyboardView keys = (KeyboardView) main.findViewById(R.id.keyboardview);
        // The keyboard is already showing when the main screen opens.
        assertEquals(View.VISIBLE, keys.getVisibility());

        type(keys, "car".split(""));
        assertEquals("car", search.getText().toString());
        // The filtered list can change only after more looper and real time has passed, so the
        // test waits for it instead of asserting at once.
        runUntil(() -> words(words).equals(List.of("car", "card", "care")));

        // With x added the prefix matches nothing, so the list empties and the no-result toast
        // shows; DEL then removes that letter and the three words come back.
        type(keys, "x");
        runUntil(() -> words(words).isEmpty());
        assertEquals(main.getString(R.string.no_result_found), ShadowToast.getTextOfLatestToast());
        type(keys, "DEL");
        runUntil(() -> words(words).equals(List.of("car", "card", "care")));

        // The cross clears the text and brings back the selected letter's words, not an empty
        // list.
        main.findViewById(R.id.search_cross).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(List.of("apple", "application", "apply"), words(words));

        main.findViewById(R.id.radioUrdu).performClick();
        // Letters typed on the Urdu keys filter the Urdu list by the same prefix rule.
        type(keys, "کتا".split(""));
        runUntil(() -> words(words).equals(List.of("کتاب", "کتابچہ")));
        View cross = main.findViewById(R.id.search_cross);
        // One frame of idling lets layout run; in Urdu mode the cross must have a width and lie
        // within the left half of the search field.
        idle(16);
        assertTrue(cross.getWidth() > 0 && cross.getRight() < search.getWidth() / 2);

        // Back while the keyboard is open hides the keyboard.
        main.onBackPressed();
        assertEquals(View.GONE, keys.getVisibility());
    }

    @Test
    public void thirdResumeShowsTheHouseAdWhoseCrossHidesAndImageOpensItsLink() {
        // Resumes are counted: start() gives the first, and each pause().resume() adds one. The
        // second shows no ad, and the third shows the overlay with the first ad's title.
        ActivityController<CounterActivity> controller = start();
        CounterActivity main = controller.get();
        View overlay = main.findViewById(R.id.adviewlayout);
        controller.pause().resume();
        idle(500);
        assertEquals(View.GONE, overlay.getVisibility());

        controller.pause().resume();
        runUntil(() -> overlay.getVisibility() == View.VISIBLE);
        assertEquals("Learn English Daily", ((TextView) main.findViewById(R.id.titletext)).getText().toString());
        // 600 ms of looper time lets the overlay finish showing or hiding before the next click or
        // check.
        idle(600);
        main.findViewById(R.id.crossadview).performClick();
        idle(600);
        assertEquals(View.GONE, overlay.getVisibility());

        // Three more resumes reach the sixth, which shows the next ad; its image opens the ad's
        // link as a view intent and hides the overlay.
        controller.pause().resume().pause().resume().pause().resume();
        runUntil(() -> overlay.getVisibility() == View.VISIBLE);
        assertEquals("Urdu Poetry Collection", ((TextView) main.findViewById(R.id.titletext)).getText().toString());
        idle(600);
        main.findViewById(R.id.adimage).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://store.example/urdu-poetry", link.getDataString());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void backShowsTheExitPanelWithTheOtherApps() {
        CounterActivity main = start().get();
        View panel = main.findViewById(R.id.backpress_linear);
        // The first back only hides the keyboard. The second shows the exit panel, whose title and
        // three apps match what the splash passes in its intent.
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.keyboardview).getVisibility());
        main.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("More Apps From Us", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView apps = (RecyclerView) main.findViewById(R.id.recycler_view);
        idle(100);
        assertEquals(3, apps.getAdapter().getItemCount());
        View row = apps.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Urdu Novels", ((TextView) row.findViewById(R.id.novel_name)).getText().toString());

        // A tap opens the app's store page and reports the click to the backend with its package
        // name; the test waits until the last request is that tracking report.
        row.performClick();
        assertEquals("market://details?id=com.example.urdu_novels", shadowOf(main).getNextStartedActivity().getDataString());
        runUntil(() -> "adsTracking".equals(backend.requests().get(backend.requests().size() - 1).get("action")));
        assertEquals("com.example.urdu_novels", backend.requests().get(backend.requests().size() - 1).get("click"));

        // Cancel hides the panel; another back shows it again, and exit finishes the activity.
        main.findViewById(R.id.cancel_btn).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        main.onBackPressed();
        main.findViewById(R.id.exit_btn).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void fourthStartAsksForARatingAndEachAnswerIsStored() {
        // Four starts in all: after the third there is still no rating dialog, and the fourth
        // shows it.
        start();
        restartOffline();
        restartOffline();
        assertNotEquals("Rate App", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        CounterActivity main = restartOffline().get();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate App", shadowOf(rate).getTitle());

        // Each answer writes adlimit: negative gives 0, and positive gives 5 and opens the app's
        // own store page.
        rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertEquals(0, main.preferences.getInt("adlimit", -1));

        main.showRateDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(5, main.preferences.getInt("adlimit", -1));

        // adlimit is set back to 0 so that reading 5 afterwards shows the neutral answer wrote it.
        main.preferences.edit().putInt("adlimit", 0).commit();
        main.showRateDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(10);
        assertEquals(5, main.preferences.getInt("adlimit", -1));
    }

    @Test
    public void tenQuickTapsOnTheTitleAskForTheDeveloperPassword() {
        CounterActivity main = start().get();
        // Each pair is the text to enter and the toast it must give: first the expected password,
        // then a wrong one.
        String[][] answers = {{"CHANGE_ME", "Password Matched"}, {"guess", "Wrong Password!"}};
        for (String[] answer : answers) {
            // Ten clicks in immediate succession open the Developer Mode dialog.
            for (int i = 0; i < 10; i++) {
                main.findViewById(R.id.topbartitle).performClick();
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Developer Mode", shadowOf(dialog).getTitle());
            ((EditText) shadowOf(dialog).getView()).setText(answer[0]);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(10);
            assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
            // Resetting means the next round reads the dialog its own ten clicks open, not this
            // one.
            ShadowAlertDialog.reset();
        }
        // The screenshot flag set by the matching password is still 1 after the wrong one.
        assertEquals(1, main.preferences.getInt("screenshot", 0));
    }

    @Test
    public void menuIconOpensAndClosesTheDrawerAndBackClosesIt() {
        // The drawer check lives in Host and takes any BaseClassActivity; here it runs on the main
        // screen.
        menuIconOpensAndClosesTheDrawerAndBackClosesIt(start().get());
    }
}
