package org.textstyle.core.ui.color;

import android.content.Context;

/**
 * Stand-in for the reader's text style colour settings of the click-read reader engine (its SDK and native reader exist nowhere in
 * the sources and no registry serves them). It keeps the default colour.
 */
public class TextColorConfig {
    private static int defaultColor = 0xFF666666;

    public static void init(Context context) {
    }

    public static void setDefaultColor(int color) {
        defaultColor = color;
    }

    public static void setColor(int color) {
        defaultColor = color;
    }

    public static int getDefaultColor() {
        return defaultColor;
    }
}
