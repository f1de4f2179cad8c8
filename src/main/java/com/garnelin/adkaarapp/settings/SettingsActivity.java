package com.garnelin.adkaarapp.settings;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.garnelin.adkaarapp.R;

/**
 * Shows the font and display preferences that each dua page reads.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_font);
        addPreferencesFromResource(R.xml.pref_ui_customization);
    }
}
