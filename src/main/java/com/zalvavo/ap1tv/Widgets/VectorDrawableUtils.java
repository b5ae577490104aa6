/*
 * Loads a drawable through AppCompat, so vector resources work on older platforms too, and tints a
 * wrapped copy with a colour resource.
 */
package com.zalvavo.ap1tv.Widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;

/**
 * Loads a drawable tinted with a colour resource.
 */
public class VectorDrawableUtils {

    public static Drawable getDrawable(Context context, int drawableResId, int colorResId) {
        // mutate() keeps the tint from changing other drawables loaded from the same resource,
        // which share constant state.
        Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, drawableResId).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorResId));
        return drawable;
    }
}
