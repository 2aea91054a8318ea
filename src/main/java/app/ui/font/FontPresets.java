/*
 * Shortcuts that return cached typefaces from FontManager: demi-bold uses FZLanTingHeiS_DB1_GB and
 * regular uses FZLanTingHei_R_GBK.
 */
package app.ui.font;

import android.graphics.Typeface;

import org.jetbrains.annotations.NotNull;

/**
 * 预设字体取值。
 */
public final class FontPresets {
    @NotNull
    public static final Typeface getDemiBoldTypeface() {
        return FontManager.INSTANCE.getTypeface(FontFace.FZLanTingHeiS_DB1_GB);
    }

    @NotNull
    public static final Typeface getRegularTypeface() {
        return FontManager.INSTANCE.getTypeface(FontFace.FZLanTingHei_R_GBK);
    }
}
