package vendor.media.core.common.color;

import android.graphics.Color;

/**
 * Stand-in for the colour helper of the click-read reader engine (its SDK exists nowhere in the
 * sources and no registry serves it): a colour string such as "#E9E9E9" as a colour int.
 */
public class ColorUtils2 {
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
