/*
 * Tests the word screen, DetailIndex, as it is reached from the main screen. Each test starts the
 * app from the splash screen, taps a letter and a row, and opens the screen from the intent the
 * main screen started. The tests cover stepping between words with the buttons dimmed at the ends,
 * the highlight on the last opened row, the favourite heart and its database row, sharing and
 * speech, and the house ad shown on the tenth step.
 */
package com.BraroTia.Urdu_English_Dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.BraroTia.database.SqliteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailIndexTest extends Host {

    /** Taps a letter of the shown alphabet, then a word of its list, and opens the word screen. */
    static ActivityController<DetailIndex> openWord(CounterActivity main, boolean urdu, int letter, int row) {
        // The radio button must be clicked first, since it decides which alphabet list the letter
        // index refers to.
        if (urdu) {
            main.findViewById(R.id.radioUrdu).performClick();
        }
        tap((ListView) main.findViewById(urdu ? R.id.urdualphabets : R.id.engalphabets), letter);
        tap((ListView) main.findViewById(R.id.indexlist), row);
        // Opens the screen from the intent the row tap started, which also checks that the tap
        // started DetailIndex.
        return open(main, DetailIndex.class);
    }

    static String text(DetailIndex detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * The tests use background alpha as the enabled state of a button: 126 means dimmed and 255
     * means full.
     */
    static int alpha(DetailIndex detail, int id) {
        return detail.findViewById(id).getBackground().getAlpha();
    }

    /**
     * Apple is the first word of the first letter, so prev shows 126 and tapping it keeps apple.
     * Next moves on to application and brings prev back to 255. The translation text is prefixed
     * with two spaces.
     */
    @Test
    public void rowsOpenTheirWordAndStepByIdDimmedAtTheEndsAndTheLastOneIsBookmarked() {
        CounterActivity main = start().get();
        DetailIndex apple = openWord(main, false, 0, 0).get();
        assertEquals("  apple", text(apple, R.id.translationtext));
        assertEquals("سیب", text(apple, R.id.oneminute));
        assertEquals("seb", text(apple, R.id.translitrationtext));
        assertEquals(126, alpha(apple, R.id.prev_btn));
        apple.findViewById(R.id.prev_btn).performClick();
        assertEquals("  apple", text(apple, R.id.translationtext));
        apple.findViewById(R.id.next_btn).performClick();
        assertEquals("  application", text(apple, R.id.translationtext));
        assertEquals(255, alpha(apple, R.id.prev_btn));

        // Letter 22 row 3 is world, the last word of its list. Next is dimmed and stays on world,
        // while prev goes to word.
        DetailIndex world = openWord(main, false, 22, 3).get();
        assertEquals("  world", text(world, R.id.translationtext));
        assertEquals(126, alpha(world, R.id.next_btn));
        world.findViewById(R.id.next_btn).performClick();
        assertEquals("  world", text(world, R.id.translationtext));
        world.findViewById(R.id.prev_btn).performClick();
        assertEquals("  word", text(world, R.id.translationtext));
        assertEquals(255, alpha(world, R.id.next_btn));

        // Urdu letter 1 row 3 shows the word's part of speech and three English meanings.
        DetailIndex big = openWord(main, true, 1, 3).get();
        assertEquals("  بڑا", text(big, R.id.translationtext));
        assertEquals("adjective", text(big, R.id.indication_word));
        assertEquals(3, ((ListView) big.findViewById(R.id.english_list)).getAdapter().getCount());

        ListView words = (ListView) main.findViewById(R.id.indexlist);
        // Retapping Urdu letter 1 reloads its list. Row 3, the word opened last, is drawn in
        // detailwordcolor, and row 2 stays black.
        tap((ListView) main.findViewById(R.id.urdualphabets), 1);
        idle(100);
        int bookmarked = main.getResources().getColor(R.color.detailwordcolor);
        assertEquals(bookmarked, ((TextView) words.getChildAt(3).findViewById(R.id.chapterortitlename)).getCurrentTextColor());
        assertEquals(0xff000000, ((TextView) words.getChildAt(2).findViewById(R.id.chapterortitlename)).getCurrentTextColor());
    }

    /**
     * Each tap flips both the heart drawable and the word's row in the English favourites, so two
     * taps leave that list empty.
     */
    @Test
    public void heartMakesTheWordAFavouriteAndBack() {
        DetailIndex apple = openWord(start().get(), false, 0, 0).get();
        View heart = apple.findViewById(R.id.fav_btn_red);
        SqliteHelper db = new SqliteHelper(app);
        heart.performClick();
        assertEquals(R.drawable.fav_btn, shadowOf(heart.getBackground()).getCreatedFromResId());
        assertEquals("apple", db.GETFAVNAMES("english").get(0).getTranslation_index());
        heart.performClick();
        assertEquals(R.drawable.unfav_btn, shadowOf(heart.getBackground()).getCreatedFromResId());
        assertTrue(db.GETFAVNAMES("english").isEmpty());
    }

    @Test
    public void shareOffersTheWordAndItsMeaningAndSpeakSaysIt() {
        CounterActivity main = start().get();
        ActivityController<DetailIndex> controller = openWord(main, false, 0, 0);
        DetailIndex apple = controller.get();
        // The screen asks for a speech data check when it opens, and that check is answered with a
        // pass before the buttons that speak are tapped.
        answerSpeechCheck(apple);
        apple.findViewById(R.id.play_btn).performClick();
        Intent chooser = shadowOf(apple).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share opens a chooser whose text begins with the word and then its Urdu meaning.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Word : apple\nMeanings : سیب\n"));
        apple.findViewById(R.id.orignal_play_btn).performClick();
        TextToSpeech voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("apple", shadowOf(voice).getLastSpokenText());

        DetailIndex big = openWord(main, true, 1, 3).get();
        answerSpeechCheck(big);
        ListView meanings = (ListView) big.findViewById(R.id.english_list);
        // On the Urdu screen, tapping a meaning speaks that meaning, so row 1 says "large".
        tap(meanings, 1);
        assertEquals("large", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // Destroying apple's screen shuts down the voice that screen created.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(voice).isShutdown());
    }

    @Test
    public void tenthStepShowsTheHouseAdAndBackHidesIt() {
        DetailIndex apple = openWord(start().get(), false, 0, 0).get();
        // Nine steps are not enough: after them the ad overlay is still hidden.
        for (int i = 0; i < 9; i++) {
            apple.findViewById(R.id.next_btn).performClick();
        }
        idle(1000);
        View overlay = apple.findViewById(R.id.adviewlayout);
        assertEquals(View.GONE, overlay.getVisibility());
        apple.findViewById(R.id.next_btn).performClick();
        // The tenth step shows the overlay. Because the ad arrives later, the test runs the looper
        // until the overlay is visible.
        runUntil(() -> overlay.getVisibility() == View.VISIBLE);
        assertEquals("Learn English Daily", text(apple, R.id.titletext));
        // Back with the ad shown only hides the overlay; the screen stays open.
        apple.onBackPressed();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(false, apple.isFinishing());
    }
}
