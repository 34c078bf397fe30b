/*
 * Drives the Play, Practice and Movie name tabs of TabbedMainActivity under Robolectric, together
 * with the SongService helpers these games call. Each test starts the main screen through Screens,
 * selects a tab by index, taps views by id and reads back label text, view tags and the started
 * intents. openTab and text are the shared helpers. Private activity methods such as
 * getListForAntakshari and the static getListForYear are reached through ReflectionHelpers by
 * name, so renaming them breaks these tests at run time rather than at compile time.
 */
package com.lorveto.recyclerviewproject;

import static com.lorveto.recyclerviewproject.Screens.assertOpens;
import static com.lorveto.recyclerviewproject.Screens.idle;
import static com.lorveto.recyclerviewproject.Screens.startMain;
import static com.lorveto.recyclerviewproject.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorveto.recyclerviewproject.pojo.Song;
import com.lorveto.recyclerviewproject.pojo.SongInitial;
import com.lorveto.recyclerviewproject.service.SongService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameTabsTest {

    /**
     * The four radio buttons of the movie quiz, in the order the test reads them. The quiz must
     * show four distinct movie names across them.
     */
    private static final int[] OPTIONS = {R.id.radioOption1, R.id.radioOption2, R.id.radioOption3, R.id.radioOption4};

    /**
     * Tab indices follow the order MainScreenTest asserts: 2 is Play, 3 Practice and 4 Movie name.
     * The idle after select lets the pager settle before the tab's views are looked up by id.
     */
    private static TabbedMainActivity openTab(int tab) {
        TabbedMainActivity main = startMain();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(tab).select();
        idle();
        return main;
    }

    private static String text(TabbedMainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void playShiftsTheLastInitialsDownAndWaitsTwoSeconds() {
        // Before any tap the play label reads "-". Each tap puts a new initial on
        // section_label_play and moves the older ones down a label.
        TabbedMainActivity main = openTab(2);
        assertEquals("-", text(main, R.id.section_label_play));
        tap(main, R.id.btn_re_generate);
        String first = text(main, R.id.section_label_play);
        // Right after a tap the button is disabled. Advancing the paused main looper by two
        // seconds runs what was posted for that span, after which the button must be enabled
        // again.
        assertFalse(main.findViewById(R.id.btn_re_generate).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(main.findViewById(R.id.btn_re_generate).isEnabled());
        tap(main, R.id.btn_re_generate);
        String second = text(main, R.id.section_label_play);
        // After this third tap, play1 must hold the second initial and play2 the first.
        tap(main, R.id.btn_re_generate);

        assertEquals(second, text(main, R.id.section_label_play1));
        assertEquals(first, text(main, R.id.section_label_play2));
        List<String> labels = new ArrayList<>();
        // callInstanceMethod returns a generic type, so the list is cast. Every initial that was
        // shown must be one of the titles in this list.
        for (SongInitial initial : (List<SongInitial>) ReflectionHelpers.callInstanceMethod(main, "getListForAntakshari")) {
            labels.add(initial.getTitle());
        }
        assertTrue(labels.contains(first) && labels.contains(second) && labels.contains(text(main, R.id.section_label_play)));
    }

    @Test
    public void practiceShowsARandomSongThatTheTextAndPlayLabelOpen() {
        TabbedMainActivity main = openTab(3);
        tap(main, R.id.btn_re_generate_practice);
        TextView songView = main.findViewById(R.id.section_song);
        Song song = (Song) songView.getTag();
        // Titles over 200 characters are shown as their first 199 characters plus "...". A
        // 250-character title therefore shows as 202 characters.
        String title = song.getTitle().length() > 200 ? song.getTitle().substring(0, 199) + "..." : song.getTitle();
        // The text is "(movie-year)", then CRLF and three spaces, then the possibly cut title.
        assertEquals("(" + song.getMovie() + "-" + song.getYear() + ")\r\n   " + title, songView.getText().toString());
        String initial = song.getSongInitial();
        // For every initial except S12 and S17, the practice label must equal the string resource
        // whose name is the initial. Those two initials are not looked up.
        if (!initial.equals("S12") && !initial.equals("S17")) {
            int label = main.getResources().getIdentifier(initial, "string", main.getPackageName());
            assertEquals(main.getString(label), text(main, R.id.section_label_practice));
        }
        // The song text and the play button must each open SongFullActivity for the tagged song.
        // assertOpens checks this through the intent's extras.
        tap(main, R.id.section_song);
        assertOpens(main, song);
        tap(main, R.id.btn_play_video_practice);
        assertOpens(main, song);
    }

    @Test
    public void movieNameQuizVerifiesTheCheckedNameThenPlays() {
        TabbedMainActivity main = openTab(4);
        // Verifying with no option checked must leave the play button disabled.
        tap(main, R.id.btn_re_generate_movie);
        tap(main, R.id.btn_verify_movie);
        assertFalse(main.findViewById(R.id.btn_play_video_movie).isEnabled());
        // The loop runs once with the right name checked and once with wrong ones checked. With
        // right set to false, each button not showing the movie is checked in turn.
        for (boolean right : new boolean[]{true, false}) {
            tap(main, R.id.btn_re_generate_movie);
            Song song = (Song) main.findViewById(R.id.label_movie_song).getTag();
            assertFalse(main.findViewById(R.id.btn_play_video_movie).isEnabled());
            // Before a verify, tapping the song label must start no activity.
            tap(main, R.id.label_movie_song);
            assertEquals(null, shadowOf(main).getNextStartedActivity());

            Set<String> names = new HashSet<>();
            for (int option : OPTIONS) {
                RadioButton button = main.findViewById(option);
                names.add(button.getText().toString());
                if (button.getText().toString().equals(song.getMovie()) == right) {
                    button.setChecked(true);
                }
            }
            // The four options must be distinct, and one of them must be the question's movie.
            assertEquals(4, names.size());
            assertTrue(names.contains(song.getMovie()));
            tap(main, R.id.btn_verify_movie);
            // After either answer, play is enabled. A right answer is followed by tapping play and
            // a wrong one by tapping the song label, and both must open the song.
            assertEquals(right ? "Correct Answer" : "In-Correct Answer", ShadowToast.getTextOfLatestToast());
            assertTrue(main.findViewById(R.id.btn_play_video_movie).isEnabled());
            tap(main, right ? R.id.btn_play_video_movie : R.id.label_movie_song);
            assertOpens(main, song);
        }
    }

    @Test
    public void quizRulesTwoRangesDistinctNamesAndInclusiveRandomBounds() {
        TabbedMainActivity main = startMain();
        // With n = 3 the test expects 1961-65 and 1966-70, the fourth and fifth ranges of the
        // Yearly grid, which starts at 1946-50. With 14, the last range, only 2016-20 comes back.
        assertEquals(List.of("1961-65", "1966-70"), rangeTitles(3));
        assertEquals(List.of("2016-20"), rangeTitles(14));

        SongService service = SongService.getInstance();
        // The first range and the lone last range must each yield four distinct movie names that
        // include the question's movie.
        for (int n : new int[]{0, 14}) {
            List<Song> songs = service.getTwoYearSongs(ranges(n), main);
            Song question = service.getRandomSongsFromList(songs);
            List<String> names = service.getShuffledOtherAndQuestionMovieNames(question, songs);
            assertEquals(4, new HashSet<>(names).size());
            assertTrue(names.contains(question.getMovie()));
        }

        Set<Integer> seen = new HashSet<>();
        // 200 draws from 3 to 5 must hit each of 3, 4 and 5, which shows that both bounds are
        // inclusive.
        for (int i = 0; i < 200; i++) {
            seen.add(SongService.getRandomNumberInRange(3, 5));
        }
        assertEquals(Set.of(3, 4, 5), seen);
        // Equal bounds must throw IllegalArgumentException. fail() marks the case where nothing
        // was thrown.
        try {
            SongService.getRandomNumberInRange(4, 4);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    private static List<SongInitial> ranges(int n) {
        // Calls the private static getListForYear(int) by name through reflection.
        return ReflectionHelpers.callStaticMethod(TabbedMainActivity.class, "getListForYear", ClassParameter.from(int.class, n));
    }

    private static List<String> rangeTitles(int n) {
        List<String> titles = new ArrayList<>();
        for (SongInitial range : ranges(n)) {
            titles.add(range.getTitle());
        }
        return titles;
    }
}
