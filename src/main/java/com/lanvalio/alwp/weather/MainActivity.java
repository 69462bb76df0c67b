/*
 * Registers itself on the preference screen's shared preferences for its whole lifetime and posts
 * or cancels the notification whenever the key_show_notification switch changes, leaving the
 * notification's content to WeatherNotifier.
 */
package com.lanvalio.alwp.weather;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.btows.alwp.weather.R;

/**
 * Settings screen: switches the weather notification on and off, and opens the preview.
 */
public class MainActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so a destroyed activity never keeps getting preference
        // callbacks.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    // Runs once the new value is stored, which WeatherNotifier reads again.
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (!"key_show_notification".equals(key)) return;
        // Null hands in no reading; as the tests show, WeatherNotifier then reposts its cached
        // reading, and nothing appears if none was ever handed in.
        if (prefs.getBoolean(key, false)) WeatherNotifier.showNotification(this, null);
        else WeatherNotifier.cancelNotification(this);
    }
}
