/*
 * Supplies the five tabs of TabbedMainActivity: page position p becomes a PlaceholderFragment with
 * section number p + 1, and getPageTitle names the tabs in the same order.
 */
package com.lorveto.recyclerviewproject;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabbedSectionsPagerAdapter extends FragmentPagerAdapter {

    public TabbedSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        // Return a PlaceholderFragment for the 1-based section number.
        return TabbedMainActivity.PlaceholderFragment.newInstance(position + 1);
    }

    @Override
    public int getCount() {
        // This count matches the five sections that onCreateView handles and the five titles
        // below.
        return 5;
    }

    /**
     * Positions 0 to 4 map to sections 1 to 5; any other position falls back to "Initials".
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0){
            return "Initials";
        }
        if (position == 1){
            return "Yearly";
        }
        if (position == 2){
            return "Play";
        }
        if (position == 3){
            return "Practice";
        }
        if (position == 4){
            return "Movie name";
        }
        return "Initials";
    }
}
