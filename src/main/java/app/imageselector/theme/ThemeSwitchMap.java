/*
 * Maps ThemeMode ordinals to branch numbers: LIGHT to 1, DARK to 2, any other constant to 0.
 */
package app.imageselector.theme;

import app.imageselector.ThemeMode;

/**
 *   ThemeMode 枚举序号到分支编号的映射
 */

public final class ThemeSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ThemeMode.values().length];

    static {
        $EnumSwitchMapping$0[ThemeMode.LIGHT.ordinal()] = 1;
        $EnumSwitchMapping$0[ThemeMode.DARK.ordinal()] = 2;
    }
}
