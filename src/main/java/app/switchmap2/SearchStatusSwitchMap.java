/*
 * Three lookup tables keyed by ImageStatus ordinals. Each is built once in the static block, and
 * unlisted statuses are left at 0.
 */
package app.switchmap2;

import app.search.ImageStatus;

/**
 * ImageStatus 的分支映射表
 */
public final class SearchStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ImageStatus.values().length];
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Table 0 numbers four statuses from 1 to 4; IMAGE_UPDATE_FAILED, at ordinal 11, gets 4.
        $EnumSwitchMapping$0[ImageStatus.IMAGE_PREPARE_FAILED.ordinal()] = 1;
        $EnumSwitchMapping$0[ImageStatus.IMAGE_HANDLE_DATA_FAILED.ordinal()] = 2;
        $EnumSwitchMapping$0[ImageStatus.IMAGE_HANDLE_IS_BLURRED.ordinal()] = 3;
        $EnumSwitchMapping$0[ImageStatus.IMAGE_UPDATE_FAILED.ordinal()] = 4;
        // Table 1 matches table 1 of ImageStatusSwitchMap entry for entry.
        $EnumSwitchMapping$1 = new int[ImageStatus.values().length];
        $EnumSwitchMapping$1[ImageStatus.IMAGE_PREPARE_START.ordinal()] = 1;
        $EnumSwitchMapping$1[ImageStatus.IMAGE_PREPARE_FAILED.ordinal()] = 2;
        $EnumSwitchMapping$1[ImageStatus.IMAGE_HANDLE_DATA_FAILED.ordinal()] = 3;
        $EnumSwitchMapping$1[ImageStatus.IMAGE_HANDLE_IS_BLURRED.ordinal()] = 4;
        $EnumSwitchMapping$1[ImageStatus.IMAGE_HANDLE_ALG_END.ordinal()] = 5;
        $EnumSwitchMapping$2 = new int[ImageStatus.values().length];
        // Table 2 keeps three entries: IMAGE_HANDLE_DATA_FAILED at ordinal 8 gets 1,
        // IMAGE_HANDLE_IS_BLURRED at 5 gets 2, and IMAGE_UPDATE_FAILED at 11 gets 3.
        $EnumSwitchMapping$2[ImageStatus.IMAGE_HANDLE_DATA_FAILED.ordinal()] = 1;
        $EnumSwitchMapping$2[ImageStatus.IMAGE_HANDLE_IS_BLURRED.ordinal()] = 2;
        $EnumSwitchMapping$2[ImageStatus.IMAGE_UPDATE_FAILED.ordinal()] = 3;
    }
}
