/*
 * Maps a font family name from a subtitle file to a Typeface, and derives style variants of an
 * existing typeface.
 */
package com.branovex.android.subtitles;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typefaces subtitle files name: a family known to the system by that name, else the default
 * sans-serif, in the style a fragment asks for.
 */
public final class SubtitleFonts {
    private SubtitleFonts() {
    }

    public static Typeface get(String faceName, Context context) {
        // The context is not used. A null or empty name gives sans-serif; Typeface.create returns
        // the default family for a name the system does not know.
        return faceName == null || faceName.isEmpty() ? Typeface.SANS_SERIF : Typeface.create(faceName, Typeface.NORMAL);
    }

    public static Typeface getVariant(Typeface typeface, int style) {
        // The style is one of Typeface's style constants, such as Typeface.BOLD or
        // Typeface.ITALIC.
        return Typeface.create(typeface, style);
    }
}
