// Stand-in for Atelier (VibrantSwatch): picks the palette's vibrant swatch.
package com.musenkishi.atelier.swatch;

import android.support.v7.graphics.Palette;

import com.musenkishi.atelier.ColorType;

public class VibrantSwatch {

    private final ColorType colorType;

    public VibrantSwatch(ColorType colorType) {
        this.colorType = colorType;
    }

    public ColorType getColorType() {
        return colorType;
    }

    /** The vibrant swatch, or null when the palette has none. */
    public Palette.Swatch getSwatch(Palette palette) {
        return palette.getVibrantSwatch();
    }
}
