/*
 * Checks the main screen's layout and its settings entry under Robolectric. The first test covers
 * the three toolbar labels, the five tab titles, and the item counts and end titles of the
 * Initials and Yearly grids. It then checks that selecting each tab moves the pager to that page
 * and shows an AdView in that tab's banner holder. The second test follows the Settings label into
 * SettingsActivity and picks a sort order through the preference's dialog, checking that the
 * choice lands in the default shared preferences.
 */
package com.lorveto.recyclerviewproject;

import static com.lorveto.recyclerviewproject.Screens.follow;
import static com.lorveto.recyclerviewproject.Screens.idle;
import static com.lorveto.recyclerviewproject.Screens.startMain;
import static com.lorveto.recyclerviewproject.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Banner holder ids in tab order, so index i matches the tab selected in the loop below.
     */
    private static final int[] BANNER_HOLDERS = {R.id.adViewMainParent, R.id.adViewYearParent,
            R.id.adViewPlayParent, R.id.adViewPracticeParent, R.id.adViewMovieParent};

    @Test
    public void mainScreenShowsToolbarTabsGridsAndBanners() {
        TabbedMainActivity main = startMain();
        assertEquals("Search", ((TextView) main.findViewById(R.id.toolbar_search)).getText().toString());
        assertEquals("Bookmarks", ((TextView) main.findViewById(R.id.toolbar_bookmark)).getText().toString());
        assertEquals("Settings", ((TextView) main.findViewById(R.id.toolbar_settings)).getText().toString());

        TabLayout tabs = main.findViewById(R.id.tablayout);
        String[] titles = {"Initials", "Yearly", "Play", "Practice", "Movie name"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }

        RecyclerView initials = main.findViewById(R.id.recyclerview_id_main);
        assertEquals(35, initials.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition only returns holders that are laid out, so position 0
        // is read before any scrolling.
        TextView first = initials.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_title_id);
        assertEquals("A", first.getText().toString());
        RecyclerView years = main.findViewById(R.id.recyclerview_id_year);
        assertEquals(15, years.getAdapter().getItemCount());
        assertEquals("1946-50", title(years, 0));
        // Position 14 is scrolled into view and the looper idled first, because an off-screen
        // position has no holder and the lookup would return null.
        years.scrollToPosition(14);
        idle();
        assertEquals("2016-20", title(years, 14));

        ViewPager pager = main.findViewById(R.id.container);
        for (int i = 0; i < titles.length; i++) {
            tabs.getTabAt(i).select();
            idle();
            assertEquals(i, pager.getCurrentItem());
            ViewGroup holder = main.findViewById(BANNER_HOLDERS[i]);
            // Each tab's holder must hold an AdView as its first child once that tab is shown.
            assertTrue(holder.getChildAt(0) instanceof AdView);
        }

        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
        // onOptionsItemSelected must report the settings menu item as handled.
        assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    private static String title(RecyclerView list, int position) {
        TextView title = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.book_title_id);
        return title.getText().toString();
    }

    @Test
    public void settingsLabelOpensTheSortOrderChoice() {
        TabbedMainActivity main = startMain();
        tap(main, R.id.toolbar_settings);
        SettingsActivity settings = follow(main, SettingsActivity.class);

        ListPreference order = (ListPreference) settings.findPreference("setting_sort_config_key");
        // The list preference offers nine sort values.
        assertEquals(9, order.getEntryValues().length);
        // Row 0 is clicked to open the choice dialog. The dialog row is then found by the index of
        // MovieName among the entry values, so the test holds whatever order the nine values are
        // in.
        settings.getListView().performItemClick(null, 0, 0);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(order.findIndexOfValue("MovieName"));
        idle();
        // The choice is stored under setting_sort_config_key in the default shared preferences,
        // the same place SongListTest writes to change the order.
        assertEquals("MovieName", PreferenceManager.getDefaultSharedPreferences(main)
                .getString("setting_sort_config_key", null));
    }
}
