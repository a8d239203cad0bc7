/*
 * Gives one shared reader over the settings preferences file and returns the stored ints, with
 * fixed defaults.
 */
package com.melvetor.novelthirty;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings as the toast reads them: the dark setting and the colour.
 */
public class Prefernce {

    private static Prefernce instance;
    private final SharedPreferences preferences;

    private Prefernce(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static synchronized Prefernce getInstance(Context context) {
        // It keeps the application context, so the single instance holds no activity.
        if (instance == null)
            instance = new Prefernce(context.getApplicationContext());
        return instance;
    }

    public int isDark() {
        // Gives 0 when nothing is stored.
        return preferences.getInt("dark", 0);
    }

    public int getColor() {
        // A fixed ARGB default, used when no colour is stored.
        return preferences.getInt("color", 0xFF00695C);
    }
}
