/*
 * Checks SongFullActivity under Robolectric after reaching it as a user does: the Initials grid,
 * then the list for K, then the open label of its first row. One test checks the shown movie, year
 * and text, and how the seek buttons move the player. Another checks the wrong-video dialog, the
 * two view intents, and that the bookmark toggle shows up in the Bookmarks list opened from the
 * main screen. openSong keeps the main activity and the opened song in fields for these later
 * checks. The last test exercises SongService.getSongName on its own.
 */
package com.lorveto.recyclerviewproject;

import static com.lorveto.recyclerviewproject.Screens.INITIAL_K;
import static com.lorveto.recyclerviewproject.Screens.follow;
import static com.lorveto.recyclerviewproject.Screens.openInitial;
import static com.lorveto.recyclerviewproject.Screens.row;
import static com.lorveto.recyclerviewproject.Screens.startMain;
import static com.lorveto.recyclerviewproject.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.google.android.youtube.player.YouTubePlayer;
import com.lorveto.recyclerviewproject.pojo.Song;
import com.lorveto.recyclerviewproject.service.BookMarkService;
import com.lorveto.recyclerviewproject.service.SongService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SongFullTest {

    private TabbedMainActivity main;
    private Song song;

    /** Opens the first song of the initial "K" from its row, as a user does. */
    private SongFullActivity openSong() {
        main = startMain();
        ScrollingActivity list = openInitial(main, INITIAL_K);
        // Row 0 is a song row, since the K list holds its ads at positions 1 and 7, so it matches
        // lstSong.get(0).
        song = list.lstSong.get(0);
        tap(row(list, R.id.songrecyclerview_id, 0), R.id.song_open);
        return follow(main, SongFullActivity.class);
    }

    @Test
    public void showsTheSongAndPlaysItsVideoWithSeeks() {
        SongFullActivity full = openSong();
        assertEquals("(" + song.getMovie() + "-" + song.getYear() + ")",
                ((TextView) full.findViewById(R.id.label_movie_name_year)).getText().toString());
        // The full text must begin with the title followed by CRLF.
        assertTrue(((TextView) full.findViewById(R.id.song_full)).getText().toString().startsWith(song.getTitle() + "\r\n"));
        assertTrue(((ViewGroup) full.findViewById(R.id.adViewFullSongParent)).getChildAt(0) instanceof AdView);

        // Seeking before play is pressed must leave youTubePlayer null. Here the field is only set
        // once play has been clicked.
        tap(full, R.id.seekPlusVideo);
        tap(full, R.id.seekMinusVideo);
        assertNull(ReflectionHelpers.getField(full, "youTubePlayer"));

        full.findViewById(R.id.playVideo).performClick();
        tap(full, R.id.seekPlusVideo);
        YouTubePlayer player = ReflectionHelpers.getField(full, "youTubePlayer");
        // The player must be loaded with the song's video id, read from one of the player's
        // private fields.
        assertEquals(song.getVideoId(), ReflectionHelpers.getField(player, "videoId"));
        tap(full, R.id.seekPlusVideo);
        tap(full, R.id.seekPlusVideo);
        // After three plus taps the player reads 20000 ms. One minus brings it back to 10000, a
        // step of ten seconds.
        assertEquals(20000, player.getCurrentTimeMillis());
        tap(full, R.id.seekMinusVideo);
        assertEquals(10000, player.getCurrentTimeMillis());
        player.seekToMillis(7000);
        // From 7000 ms a minus must end at 0 rather than -3000, so the backward seek stops at the
        // start.
        tap(full, R.id.seekMinusVideo);
        assertEquals(0, player.getCurrentTimeMillis());
    }

    @Test
    public void wrongVideoLinksAndBookmark() {
        SongFullActivity full = openSong();
        // The wrong-video label must only show a dialog with the fixed message.
        tap(full, R.id.wrongVideo);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("We are working towards developing the feature. Will provide in future update soon.",
                message.getText().toString());

        tap(full, R.id.openYoutubeVideo);
        // The open label must start an ACTION_VIEW intent for the video's watch page. The search
        // label's query must be built by getSongName from the title and the movie.
        Intent watch = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        assertEquals("https://www.youtube.com/watch?v=" + song.getVideoId(), watch.getDataString());
        tap(full, R.id.searchVideo);
        Intent results = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, results.getAction());
        assertEquals("https://www.youtube.com/results?search_query=" + SongService.getSongName(song.getTitle(), song.getMovie()),
                results.getDataString());

        // The bookmark label toggles the song. After adding, the Bookmarks list opened from main
        // must start with this song, and a second tap must leave no bookmarks at all.
        tap(full, R.id.song_bookmark_full);
        assertEquals("Bookmark Added", ShadowToast.getTextOfLatestToast());
        tap(main, R.id.toolbar_bookmark);
        assertEquals(song.getKey(), follow(main, ScrollingActivity.class).lstSong.get(0).getKey());
        tap(full, R.id.song_bookmark_full);
        assertEquals("Bookmark Removed", ShadowToast.getTextOfLatestToast());
        assertTrue(BookMarkService.getInstance().getBookmarkSongs(main).isEmpty());
    }

    @Test
    public void songNameTakesTheNextLineWhenTheStartOrALineHasFewerThanThreeWords() {
        // Each expected name is the lower-cased words of one line without that line's last word,
        // followed by "original song" and the movie. For example, the third case passes over two
        // lines and keeps four of the five words of "mera dil tera pyar hai".
        assertEquals("kaise bataaun zindagi ka raaz mere original song M",
                SongService.getSongName("Kaise bataaun zindagi ka raaz mere saathi\r\nsapne", "M"));
        assertEquals("ore saathi mere dil ki sun original song M",
                SongService.getSongName("O o o o o, o o o o o o o o o\r\nOre saathi mere dil ki sun le\r\nphool", "M"));
        assertEquals("mera dil tera pyar original song M",
                SongService.getSongName("O o o ho ho ho\r\nZindagiii\r\nmera dil tera pyar hai", "M"));
    }
}
