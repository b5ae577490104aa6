/*
 * Reads and writes login flags in the private preferences file named by Constants.AP1PREFS. Both
 * flags read as false until something stores them.
 */
package com.zalvavo.ap1tv.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the login state in the app's preferences.
 */
public class SessionManager {

    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private static final String KEY_IS_GOOGLE_LOGGED_IN = "isGoogleLoggedIn";

    private SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(Constants.AP1PREFS, Context.MODE_PRIVATE);
    }

    public void setLogin(boolean isLoggedIn) {
        // apply() writes to disk in the background, but the new value is visible to isLoggedIn()
        // at once.
        pref.edit().putBoolean(KEY_IS_LOGGED_IN, isLoggedIn).apply();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public boolean isGoogleLoggedIn() {
        return pref.getBoolean(KEY_IS_GOOGLE_LOGGED_IN, false);
    }
}
