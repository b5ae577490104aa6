// Stand-in for Atelier: colours views from a bitmap's palette (support palette-v7), computed at once.
package com.musenkishi.atelier;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.musenkishi.atelier.swatch.VibrantSwatch;

public class Atelier {

    private Bitmap bitmap;
    private VibrantSwatch swatch;

    private Atelier() {
    }

    /** key names the image; this stand-in keeps no palette cache, so it is unused. */
    public static Atelier with(Context context, String key) {
        return new Atelier();
    }

    public Atelier load(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public Atelier swatch(VibrantSwatch swatch) {
        this.swatch = swatch;
        return this;
    }

    public void into(View... views) {
        Palette.Swatch found = swatch.getSwatch(Palette.from(bitmap).generate());
        // Without a swatch the views keep their colours.
        if (found == null || swatch.getColorType() != ColorType.BACKGROUND) {
            return;
        }
        for (View view : views) {
            view.setBackgroundColor(found.getRgb());
        }
    }
}
