package app.imageselector.mapping;

import app.imageselector.MediaType;

/**
 *   MediaType 枚举序号到分支编号的映射
 */

public final class ImageTypeSwitchMap {
    /**
     * Indexed by MediaType ordinal. A constant not assigned here keeps 0, so a switch over
     * this table falls to its default branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[MediaType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[MediaType.TYPE_IMAGE.ordinal()] = 1;
        $EnumSwitchMapping$0[MediaType.TYPE_VIDEO.ordinal()] = 2;
        $EnumSwitchMapping$0[MediaType.TYPE_ALL.ordinal()] = 3;
        // Same values as the first table, but held separately.
        $EnumSwitchMapping$1 = new int[MediaType.values().length];
        $EnumSwitchMapping$1[MediaType.TYPE_IMAGE.ordinal()] = 1;
        $EnumSwitchMapping$1[MediaType.TYPE_VIDEO.ordinal()] = 2;
        $EnumSwitchMapping$1[MediaType.TYPE_ALL.ordinal()] = 3;
    }
}
