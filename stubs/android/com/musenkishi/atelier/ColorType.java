// Stand-in for Atelier (ColorType): which colour of the views a swatch paints.
package com.musenkishi.atelier;

public enum ColorType {
    BACKGROUND
}
