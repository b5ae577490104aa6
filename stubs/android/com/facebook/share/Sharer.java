// Stand-in for the Facebook SDK share (Sharer).
package com.facebook.share;

public interface Sharer {

    final class Result {
    }
}
