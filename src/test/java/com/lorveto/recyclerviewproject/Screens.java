package com.lorveto.recyclerviewproject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorveto.recyclerviewproject.pojo.Song;

import org.robolectric.Robolectric;

/** Starts the app's screens as a user reaches them, and taps their views. */
final class Screens {

    /** The grid position of the initial "K", whose seven songs the lists' tests read. */
    static final int INITIAL_K = 16;

    private Screens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TabbedMainActivity startMain() {
        TabbedMainActivity main = Robolectric.buildActivity(TabbedMainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Starts the activity that the last startActivity call of `from` asked for. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the initial at `position` on the Initials tab and opens its song list. */
    static ScrollingActivity openInitial(TabbedMainActivity main, int position) {
        row(main, R.id.recyclerview_id_main, position).performClick();
        return follow(main, ScrollingActivity.class);
    }

    /** Checks that `from` last opened SongFullActivity for the song. */
    static void assertOpens(Activity from, Song song) {
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(SongFullActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(song.getTitle(), open.getStringExtra("SONG"));
        assertEquals(song.getVideoId(), open.getStringExtra("VIDEOID"));
        assertEquals(song.getMovie(), open.getStringExtra("MOVIE"));
        assertEquals(song.getYear(), open.getIntExtra("YEAR", 0));
        assertEquals("" + song.getKey(), open.getStringExtra("SONGKEY"));
    }

    static View row(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }
}
