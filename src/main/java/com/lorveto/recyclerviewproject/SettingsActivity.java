package com.lorveto.recyclerviewproject;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Opened from the toolbar's settings label. Its one list preference, setting_sort_config_key, is
 * the order in which SongService.getSongs returns the songs of an initial or a year range.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
