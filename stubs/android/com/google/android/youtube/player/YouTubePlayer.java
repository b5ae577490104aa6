// Stand-in for the YouTube Android Player API (YouTubePlayer): only its player styles are used.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    enum PlayerStyle {
        DEFAULT, MINIMAL, CHROMELESS
    }
}
