/*
 * Holds app-wide mutable settings: a shared-preferences file name and a vote-refresh flag.
 */
package com.zalvavo.ap1tv.DTO;

public class AppConfig {

    public static String SharedPreferences = "nepalIdolSharedPreference";
    public static boolean shouldUpdateVoteCount = false;
}
