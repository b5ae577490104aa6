/*
 * Collects the server endpoint addresses the app calls, as public static strings that any class
 * can read or reassign.
 */
package com.zalvavo.ap1tv.DTO;

public class JSONURLS {

    public static String URL_GET_SLIDERS = "http://contest-portal.example/api/homeSlider";
    public static String URL_GET_CONTESTANTS = "http://contest-portal.example/api/contestant";
    public static String URL_GET_ABOUT = "http://contest-portal.example/api/about";
    /**
     * Ends in a slash, as does the contestant video address, so a value appended by the caller
     * forms the next path segment.
     */
    public static String URL_GET_GALLERY = "http://contest-portal.example/api/contestant/image/";
    public static String URL_GET_VIDEOS = "http://contest-portal.example/api/recentVideo";
    public static String URL_GET_NEWS = "http://contest-portal.example/api/news";
    public static String URL_GET_VENUES = "http://contest-portal.example/api/auditionVenue";
    public static String URL_INTERNATIONAL_VOTING = "http://contest-portal.example/api/voting";
    /**
     * The login, signup and reset-password endpoints use https, and the others use plain http.
     */
    public static String URL_LOGIN = "https://contest-portal.example/api/login";
    public static String URL_SIGNUP = "https://contest-portal.example/api/signup";
    public static String URL_RESET_PASSWORD = "https://contest-portal.example/api/forgetPassword";
    public static String URL_GET_CONTESTANT_VIDEOS = "http://contest-portal.example/api/contestant/video/";
}
