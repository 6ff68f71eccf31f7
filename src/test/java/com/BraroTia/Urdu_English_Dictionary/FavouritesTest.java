/*
 * Tests the favourites: the screen with an English and an Urdu tab, and the word screen
 * TestingDetail opened from a tab row. The favourites are made on DetailIndex, and the tests read
 * the tabs through their fragments. They also read the database through SqliteHelper. They check
 * the empty case, the order of each tab, the extras a row sends, stepping between favourites only,
 * unfavouriting while stepping, and sharing, speech and the drawer.
 */
package com.BraroTia.Urdu_English_Dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.BraroTia.Fragments.UrduFavFragment;
import com.BraroTia.database.SqliteHelper;
import com.imagiantiontoinnovation.objects.BookIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends Host {

    /** Makes apple and application (English) and بڑا (Urdu) favourites on the word screen. */
    static void favourites(CounterActivity main) {
        // Hearts apple, steps to application and hearts it too, then hearts Urdu letter 1 row 3.
        DetailIndex english = DetailIndexTest.openWord(main, false, 0, 0).get();
        english.findViewById(R.id.fav_btn_red).performClick();
        english.findViewById(R.id.next_btn).performClick();
        english.findViewById(R.id.fav_btn_red).performClick();
        DetailIndexTest.openWord(main, true, 1, 3).get().findViewById(R.id.fav_btn_red).performClick();
    }

    /**
     * Since UrduFavFragment extends EngFavFragment, the check compares the class test with urdu
     * and returns the first fragment that matches. Its view is the ListView built in onCreateView.
     */
    static ListView tab(FavEngUrduScreen screen, boolean urdu) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UrduFavFragment == urdu) {
                return (ListView) fragment.getView();
            }
        }
        throw new AssertionError("no tab");
    }

    static String text(TestingDetail detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * With no favourite, the icon shows a toast and starts no screen.
     */
    @Test
    public void withNoFavouriteTheIconSaysTheListIsEmpty() {
        CounterActivity main = start().get();
        main.findViewById(R.id.fav_icon_layout).performClick();
        assertEquals("Favorite List is Empty", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tabsListTheFavouritesWhichStepAndUnfavouriteInTheirWordScreen() {
        CounterActivity main = start().get();
        favourites(main);
        main.findViewById(R.id.fav_icon_layout).performClick();
        ActivityController<FavEngUrduScreen> controller = open(main, FavEngUrduScreen.class);
        FavEngUrduScreen screen = controller.get();
        idle(100);
        // The English tab lists the favourites in the order GETFAVNAMES returns them.
        assertEquals(List.of("apple", "application"), words(tab(screen, false)));
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        idle(100);
        assertEquals(List.of("بڑا"), words(tab(screen, true)));

        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(0).select();
        tap(tab(screen, false), 1);
        // peek leaves the intent in place, so open can read the same one next.
        Intent intent = shadowOf(screen).peekNextStartedActivity();
        // The row sends the word's id string, "2" for application, with "fav" and the tab's
        // language.
        assertEquals("2", intent.getStringExtra("currentPosition"));
        assertEquals("fav", intent.getStringExtra("class"));
        assertEquals("English", intent.getStringExtra("boom"));
        TestingDetail detail = open(screen, TestingDetail.class).get();
        assertEquals("  application", text(detail, R.id.translationtext));
        // Stepping walks only the favourites. Application is the last one, so next is dimmed; prev
        // reaches apple, which dims prev and restores next.
        assertEquals(126, detail.findViewById(R.id.next_btn).getBackground().getAlpha());
        detail.findViewById(R.id.prev_btn).performClick();
        assertEquals("  apple", text(detail, R.id.translationtext));
        assertEquals(126, detail.findViewById(R.id.prev_btn).getBackground().getAlpha());
        assertEquals(255, detail.findViewById(R.id.next_btn).getBackground().getAlpha());

        // Unfavouriting apple turns the heart off. Pausing and resuming the tab screen runs
        // onResume again, which rereads the list without apple.
        detail.findViewById(R.id.fav_btn_red).performClick();
        assertEquals(R.drawable.unfav_btn, shadowOf(detail.findViewById(R.id.fav_btn_red).getBackground()).getCreatedFromResId());
        detail.onBackPressed();
        controller.pause().resume();
        idle(100);
        assertEquals(List.of("application"), words(tab(screen, false)));
    }

    @Test
    public void unfavouritingTheShownWordLeavesStepsAndTheHeartOnTheShownWords() {
        CounterActivity main = start().get();
        DetailIndex english = DetailIndexTest.openWord(main, false, 0, 0).get();
        // Hearts apple, application and apply in turn, stepping after each.
        for (int i = 0; i < 3; i++) {
            english.findViewById(R.id.fav_btn_red).performClick();
            english.findViewById(R.id.next_btn).performClick();
        }
        main.findViewById(R.id.fav_icon_layout).performClick();
        FavEngUrduScreen screen = open(main, FavEngUrduScreen.class).get();
        idle(100);
        tap(tab(screen, false), 0);
        TestingDetail detail = open(screen, TestingDetail.class).get();
        // After apple is unfavourited, next still goes to application and then apply. The steps
        // keep the list the screen opened with.
        detail.findViewById(R.id.fav_btn_red).performClick();
        detail.findViewById(R.id.next_btn).performClick();
        assertEquals("  application", text(detail, R.id.translationtext));
        detail.findViewById(R.id.next_btn).performClick();
        assertEquals("  apply", text(detail, R.id.translationtext));
        detail.findViewById(R.id.fav_btn_red).performClick();
        // Only application is left, since apple and apply were unfavourited on the word screen.
        List<BookIndex> left = new SqliteHelper(app).GETFAVNAMES("english");
        assertEquals(1, left.size());
        assertEquals("application", left.get(0).getTranslation_index());
    }

    @Test
    public void favouriteWordScreenSharesAndSpeaksAndTheScreenHasTheDrawer() {
        CounterActivity main = start().get();
        favourites(main);
        main.findViewById(R.id.fav_icon_layout).performClick();
        FavEngUrduScreen screen = open(main, FavEngUrduScreen.class).get();
        idle(100);
        tap(tab(screen, false), 1);
        TestingDetail detail = open(screen, TestingDetail.class).get();
        answerSpeechCheck(detail);
        detail.findViewById(R.id.play_btn).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text starts with the favourite word and its Urdu meaning.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Word : application\nMeanings : درخواست\n"));
        detail.findViewById(R.id.orignal_play_btn).performClick();
        assertEquals("application", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // An id that matches no favourite. The share tap starts no chooser, so the next started
        // activity is the speech check the screen asked for on opening, left unanswered here.
        Intent unknown = new Intent(app, TestingDetail.class).putExtra("currentPosition", "99")
                .putExtra("class", "fav").putExtra("boom", "English");
        TestingDetail none = Robolectric.buildActivity(TestingDetail.class, unknown).setup().get();
        none.findViewById(R.id.play_btn).performClick();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, shadowOf(none).getNextStartedActivity().getAction());

        // Runs the shared drawer check, since the favourites screen extends BaseClassActivity.
        menuIconOpensAndClosesTheDrawerAndBackClosesIt(screen);
        // With the drawer closed, back finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
