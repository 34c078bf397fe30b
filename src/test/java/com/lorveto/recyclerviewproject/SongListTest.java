/*
 * Checks the song lists in ScrollingActivity and the SongService and BookMarkService calls behind
 * them under Robolectric. Lists are opened from the Initials grid, the Yearly grid, the Bookmarks
 * label and the search dialog. Each list is read through its collapsing toolbar title, lstSong
 * (songs only) and lstSongAndAds (songs with ad rows); in the adapter, type 0 is a song row and
 * type 1 is an ad row. The sort order is changed by writing setting_sort_config_key straight into
 * the default shared preferences before a list is opened.
 */
package com.lorveto.recyclerviewproject;

import static com.lorveto.recyclerviewproject.Screens.assertOpens;
import static com.lorveto.recyclerviewproject.Screens.follow;
import static com.lorveto.recyclerviewproject.Screens.INITIAL_K;
import static com.lorveto.recyclerviewproject.Screens.idle;
import static com.lorveto.recyclerviewproject.Screens.openInitial;
import static com.lorveto.recyclerviewproject.Screens.row;
import static com.lorveto.recyclerviewproject.Screens.startMain;
import static com.lorveto.recyclerviewproject.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorveto.recyclerviewproject.pojo.Song;
import com.lorveto.recyclerviewproject.service.BookMarkService;
import com.lorveto.recyclerviewproject.service.SongService;
import com.lorveto.recyclerviewproject.wordlib.WordSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongListTest {

    /**
     * The grid position of the initial Z, whose list the test expects to be empty.
     */
    private static final int INITIAL_Z = 33;

    private static String title(ScrollingActivity list) {
        return ((CollapsingToolbarLayout) list.findViewById(R.id.toolbar_layout)).getTitle().toString();
    }

    /**
     * The adapter's item view type at a position: 1 at ad rows and 0 at song rows.
     */
    private static int adapterType(ScrollingActivity list, int position) {
        RecyclerView songs = list.findViewById(R.id.songrecyclerview_id);
        return songs.getAdapter().getItemViewType(position);
    }

    @Test
    public void initialsTabListsTheSongsOfTheTappedInitialWithAds() {
        TabbedMainActivity main = startMain();
        ScrollingActivity list = openInitial(main, INITIAL_K);
        assertEquals("K 7 song(s).", title(list));
        // Seven songs plus two ads make nine items. The ads at 1 and 7 follow the first and the
        // sixth song.
        assertEquals(9, list.lstSongAndAds.size());
        for (int position = 0; position < 9; position++) {
            assertEquals(position == 1 || position == 7 ? 1 : 0, adapterType(list, position));
        }
        for (Song song : list.lstSong) {
            assertTrue(song.getTitle().startsWith("K"));
        }
        // An initial with no songs still opens a list, with a count of 0 in its title.
        assertEquals("Z 0 song(s).", title(openInitial(main, INITIAL_Z)));
    }

    @Test
    public void yearlyTabListsTheSongsOfTheTappedRange() {
        TabbedMainActivity main = startMain();
        row(main, R.id.recyclerview_id_year, 0).performClick();
        ScrollingActivity list = follow(main, ScrollingActivity.class);
        assertEquals("1946-50 " + list.lstSong.size() + " song(s).", title(list));
        // Only a lower bound on the count is checked. Every song must fall in 1946 to 1950, both
        // years included.
        assertTrue(list.lstSong.size() >= 4);
        for (Song song : list.lstSong) {
            assertTrue(song.getYear() >= 1946 && song.getYear() <= 1950);
        }
    }

    private static void sortBy(TabbedMainActivity main, String order) {
        // commit writes synchronously, so the next list that is opened already sees the new order.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("setting_sort_config_key", order).commit();
    }

    @Test
    public void listsFollowTheChosenSortOrder() {
        TabbedMainActivity main = startMain();
        // With no stored choice the K list must come newest first (direction -1) and with
        // OlderFirst oldest first. MovieName sorts by movie name, ignoring case, and equal
        // neighbours are allowed in every order.
        assertYearsInOrder(openInitial(main, INITIAL_K).lstSong, -1);
        sortBy(main, "OlderFirst");
        assertYearsInOrder(openInitial(main, INITIAL_K).lstSong, 1);
        sortBy(main, "MovieName");
        List<Song> byMovie = openInitial(main, INITIAL_K).lstSong;
        for (int i = 1; i < byMovie.size(); i++) {
            assertTrue(byMovie.get(i - 1).getMovie().compareToIgnoreCase(byMovie.get(i).getMovie()) <= 0);
        }
    }

    @Test
    public void midOrdersCountFromTheMiddleYear() {
        // With mid 1985 and offset 100, the mid year scores 0. In MidToOldToNewer an older year
        // scores its distance (1980 gives 5) and a newer year 100 plus its distance (1990 gives
        // 105), so all older years sort before newer ones. MidToNewToOlder swaps the two sides,
        // and MidFirst gives equal scores to years equally far on either side.
        assertEquals(0, SongService.getMidToOldToNewerValue(1985, 1985, 100));
        assertEquals(5, SongService.getMidToOldToNewerValue(1980, 1985, 100));
        assertEquals(105, SongService.getMidToOldToNewerValue(1990, 1985, 100));
        assertEquals(5, SongService.getMidToNewToOlderValue(1990, 1985, 100));
        assertEquals(105, SongService.getMidToNewToOlderValue(1980, 1985, 100));
        assertEquals(SongService.getMidFirstValue(1980, 1985, 100), SongService.getMidFirstValue(1990, 1985, 100));

        TabbedMainActivity main = startMain();
        sortBy(main, "MidToOldToNewer");
        List<Song> songs = SongService.getInstance().getSongs("S19", main);
        // Adjacent songs, scored with mid 1985 and offset 100, must never decrease in score.
        for (int i = 1; i < songs.size(); i++) {
            assertTrue(SongService.getMidToOldToNewerValue(songs.get(i - 1).getYear(), 1985, 100)
                    <= SongService.getMidToOldToNewerValue(songs.get(i).getYear(), 1985, 100));
        }
    }

    @Test
    public void otherServiceCallsWorkOnTheShippedData() {
        TabbedMainActivity main = startMain();
        // WordSearch.main runs with no arguments and only has to return without throwing.
        WordSearch.main(new String[0]);
        SongService service = SongService.getInstance();
        // A random song of S19 must start with K, the same letter as the list at INITIAL_K.
        assertTrue(service.getRandomSongs("S19", main).getTitle().startsWith("K"));

        List<Song> songs = service.getSongs("S19", main);
        List<Song> popular = service.filterSongsAsPerPopularity(50, songs);
        for (Song song : songs) {
            // The popularity filter keeps exactly the songs at 50 or above, with 50 itself
            // included.
            assertEquals(song.getPopularity() >= 50, popular.contains(song));
        }
        // The two songs differ only in the fourth constructor value, 20 against 19, with 40 beside
        // both. At 0.5 the one with 20, exactly half of 40, is kept and the one with 19 is
        // dropped.
        Song half = new Song("t", "m", 1990, 20, 40, "S19", 1, 1, "v");
        Song less = new Song("t", "m", 1990, 19, 40, "S19", 1, 2, "v");
        assertEquals(List.of(half), service.filterSongsAsPerAverage(0.5f, List.of(half, less)));

        // Three calls with 2 as the last argument must add only two shown dialogs, so the third
        // call shows nothing.
        int shown = ShadowDialog.getShownDialogs().size();
        for (int i = 0; i < 3; i++) {
            SongService.showmessage("m", main, 2);
        }
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Direction 1 requires years never to fall and -1 never to rise. The list must hold seven
     * songs.
     */
    private static void assertYearsInOrder(List<Song> songs, int direction) {
        assertEquals(7, songs.size());
        for (int i = 1; i < songs.size(); i++) {
            assertTrue(direction * (songs.get(i).getYear() - songs.get(i - 1).getYear()) >= 0);
        }
    }

    @Test
    public void songRowShowsCutTextOpensTheSongAndTogglesItsBookmark() {
        TabbedMainActivity main = startMain();
        ScrollingActivity list = openInitial(main, INITIAL_K);
        for (int position = 0; position < list.lstSongAndAds.size(); position++) {
            // Ad rows are skipped. Each song row must show its title cut the same way as on the
            // practice tab, and "(movie-year)".
            if (!(list.lstSongAndAds.get(position) instanceof Song)) {
                continue;
            }
            Song song = (Song) list.lstSongAndAds.get(position);
            View songRow = row(list, R.id.songrecyclerview_id, position);
            String shown = ((TextView) songRow.findViewById(R.id.song_title_id)).getText().toString();
            String text = song.getTitle();
            assertEquals(text.length() > 200 ? text.substring(0, 199) + "..." : text, shown);
            assertEquals("(" + song.getMovie() + "-" + song.getYear() + ")",
                    ((TextView) songRow.findViewById(R.id.song_movie_year)).getText().toString());
        }

        Song first = (Song) list.lstSongAndAds.get(0);
        View firstRow = row(list, R.id.songrecyclerview_id, 0);
        // The title and the open label of a row must both open SongFullActivity for that song.
        for (int label : new int[]{R.id.song_title_id, R.id.song_open}) {
            tap(firstRow, label);
            assertOpens(main, first);
        }

        // The row's bookmark label toggles the song's key, which is stored as its decimal string.
        tap(firstRow, R.id.song_bookmark);
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("" + first.getKey()), BookMarkService.getInstance().getBookmarkSongs(main));
        tap(firstRow, R.id.song_bookmark);
        assertEquals("Bookmark Removed", ShadowToast.getTextOfLatestToast());
        assertTrue(BookMarkService.getInstance().getBookmarkSongs(main).isEmpty());
    }

    @Test
    public void bookmarksLabelListsTheBookmarkedSongsLatestFirst() {
        TabbedMainActivity main = startMain();
        tap(main, R.id.toolbar_bookmark);
        assertEquals("Bookmarks 0 song(s).", title(follow(main, ScrollingActivity.class)));

        // Keys are written 1040 then 1004, and the Bookmarks screen must show 1004 first, so the
        // latest bookmark leads.
        BookMarkService.getInstance().writeBookmarkSong(main, "1040");
        BookMarkService.getInstance().writeBookmarkSong(main, "1004");
        tap(main, R.id.toolbar_bookmark);
        ScrollingActivity list = follow(main, ScrollingActivity.class);
        assertEquals("Bookmarks 2 song(s).", title(list));
        assertEquals(1004, list.lstSong.get(0).getKey());
        assertEquals(1040, list.lstSong.get(1).getKey());
    }

    @Test
    public void bookmarksStopAt150ButCanStillBeRemoved() {
        TabbedMainActivity main = startMain();
        BookMarkService bookmarks = BookMarkService.getInstance();
        // 150 new keys are accepted. The 151st is refused with a toast, and the stored count stays
        // at 150.
        for (int key = 1; key <= 150; key++) {
            assertTrue(bookmarks.writeBookmarkSong(main, "" + key));
        }
        assertFalse(bookmarks.writeBookmarkSong(main, "1001"));
        assertEquals("Max Bookmark Limit Reached", ShadowToast.getTextOfLatestToast());
        assertEquals(150, bookmarks.getBookmarkSongs(main).size());

        // Writing a key that is already stored removes it and returns true, even at the limit.
        // That frees a slot, so 1001 is accepted and lands at index 149. Stored keys therefore
        // keep insertion order, while the Bookmarks screen shows them newest first.
        assertTrue(bookmarks.writeBookmarkSong(main, "7"));
        assertEquals("Bookmark Removed", ShadowToast.getTextOfLatestToast());
        assertFalse(bookmarks.getBookmarkSongs(main).contains("7"));
        assertTrue(bookmarks.writeBookmarkSong(main, "1001"));
        assertEquals("1001", bookmarks.getBookmarkSongs(main).get(149));
    }

    /**
     * Taps the search label and checks the dialog title. It then types the words into the first
     * EditText in the dialog's view tree and confirms with the positive button.
     */
    private static ScrollingActivity search(TabbedMainActivity main, String words) {
        tap(main, R.id.toolbar_search);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView dialogTitle = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Words From Song", dialogTitle.getText().toString());
        editText(dialog.getWindow().getDecorView()).setText(words);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return follow(main, ScrollingActivity.class);
    }

    /**
     * Depth-first walk that returns the first EditText under view, or null if there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchFindsAnotherSpellingOfAWordAndNothingForNoMatch() {
        TabbedMainActivity main = startMain();
        // "jindagi" must find exactly one song, key 1001, and a word with no match must give an
        // empty list.
        ScrollingActivity found = search(main, "jindagi");
        assertEquals("Search result 1 song(s).", title(found));
        assertEquals(1001, found.lstSong.get(0).getKey());
        assertEquals("Search result 0 song(s).", title(search(main, "xyzzy")));
    }

    @Test
    public void searchKeepsEqualMatchesOfLaterFilesAndTheBestFirstUpTo50() {
        TabbedMainActivity main = startMain();
        // "barsaat" stands in one song of F2 and one of F7, with the same score.
        assertEquals(2, search(main, "barsaat").lstSong.size());

        ScrollingActivity many = search(main, "zindagi hai");
        List<Song> songs = many.lstSong;
        // "hai" ends the first line of all songs but one; only 1001 holds "zindagi" too.
        assertTrue(songs.size() > 15 && songs.size() <= 50);
        // Song 1001 must rank first. The rest follow in non-increasing popularity, and at most 50
        // are kept.
        assertEquals(1001, songs.get(0).getKey());
        for (int i = 1; i < songs.size(); i++) {
            assertTrue(songs.get(i - 1).getPopularity() >= songs.get(i).getPopularity());
        }
        // Search results carry an ad after songs 0 and 15.
        assertEquals(1, adapterType(many, 1));
        // Position 7 is a song row here, whereas the K list holds an ad there.
        assertEquals(0, adapterType(many, 7));
        assertEquals(1, adapterType(many, 17));
    }
}
