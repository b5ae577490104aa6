package com.zalvavo.ap1tv.Utils;

/**
 * The channel's server addresses and the name of the app's preferences file.
 */
public class Constants {

    public static String AP1PREFS = "ap1tvPrefs";
    /**
     * Set after a login so the home screen reloads the user's name and picture once.
     */
    public static boolean shouldSetUserInfo = false;

    public static String BASE = "http://channel.example/api/";
    public static String URL_GET_FEATURED_PROGRAMS = BASE + "featuredPrograms";
    public static String URL_GET_PROGRAMS = BASE + "programs";
    public static String URL_GET_RECENT_NEWS = BASE + "recentNews";
    /**
     * A date (yyyy-MM-dd) is appended.
     */
    public static String URL_GET_SCHEDULES_BY_DAY = BASE + "schedule?date=";
    /**
     * A program id is appended.
     */
    public static String URL_GET_PROGRAM_EPISODES = BASE + "programEpisodes?programId=";
    public static String URL_GET_PRESENTERS = BASE + "presenters";
    public static String URL_GET_BOD = BASE + "bod";
    public static String URL_GET_ABOUT = BASE + "about";
    public static String URL_CHECK_AUDITION = BASE + "checkAudition";
    public static String URL_GET_NOTIFICATIONS = BASE + "notifications";
    public static String URL_SUBSCRIBE_USER = BASE + "subscribe";
    public static String URL_SEND_FEEDBACK = BASE + "feedback";
    public static String URL_ADD_TO_WATCHLIST = BASE + "watchlist";
    public static String URL_GET_REPORTER_STATUS = BASE + "reporter/status";
    public static String URL_GET_ALL_NEWS = BASE + "reporter/news";
    public static String URL_REPORTER_SIGNUP = BASE + "reporter/signup";
    public static String URL_SEND_NEWS = BASE + "reporter/sendNews";
    public static String URL_SEND_VIDEO = BASE + "reporter/sendVideo";
    public static String URL_UPLOAD_VIDEO = BASE + "uploadVideo";
}
