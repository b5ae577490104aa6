// Stand-in for the Facebook SDK share (ShareDialog): shares through the system chooser instead.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        // The chooser reports no outcome, so the callback is never called.
    }

    public static void show(Activity activity, ShareLinkContent content) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, content.getContentTitle());
        send.putExtra(Intent.EXTRA_TEXT, content.getContentTitle() + "\n"
                + content.getContentDescription() + "\n" + content.getContentUrl());
        activity.startActivity(Intent.createChooser(send, "Share"));
    }
}
