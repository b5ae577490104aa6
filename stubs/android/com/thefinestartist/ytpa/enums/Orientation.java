// Stand-in for YouTubePlayerActivity (Orientation): the screen orientation asked for.
package com.thefinestartist.ytpa.enums;

public enum Orientation {
    AUTO, ONLY_LANDSCAPE, ONLY_PORTRAIT
}
