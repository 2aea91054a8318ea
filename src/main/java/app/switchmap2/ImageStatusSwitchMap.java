/*
 * Two lookup tables from ImageStatus ordinal to case numbers, built once in the static block; any
 * status not listed reads 0.
 */
package app.switchmap2;

import app.search.ImageStatus;

/**
 * ImageStatus 的分支映射表
 */
public final class ImageStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[ImageStatus.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Table 0 numbers six statuses from 1 to 6; IMAGE_HANDLE_ALG_END, at ordinal 6, gets 4.
        $EnumSwitchMapping$0[ImageStatus.IMAGE_PREPARE_FAILED.ordinal()] = 1;
        $EnumSwitchMapping$0[ImageStatus.IMAGE_HANDLE_DATA_FAILED.ordinal()] = 2;
        $EnumSwitchMapping$0[ImageStatus.IMAGE_HANDLE_IS_BLURRED.ordinal()] = 3;
        $EnumSwitchMapping$0[ImageStatus.IMAGE_HANDLE_ALG_END.ordinal()] = 4;
        $EnumSwitchMapping$0[ImageStatus.IMAGE_UPDATE_SUCCESS.ordinal()] = 5;
        $EnumSwitchMapping$0[ImageStatus.IMAGE_UPDATE_FAILED.ordinal()] = 6;
        // Table 1 numbers five statuses from 1 to 5. The same slot 6 for IMAGE_HANDLE_ALG_END gets
        // 5 here, and the update statuses read 0.
        $EnumSwitchMapping$1 = new int[ImageStatus.values().length];
        $EnumSwitchMapping$1[ImageStatus.IMAGE_PREPARE_START.ordinal()] = 1;
        $EnumSwitchMapping$1[ImageStatus.IMAGE_PREPARE_FAILED.ordinal()] = 2;
        $EnumSwitchMapping$1[ImageStatus.IMAGE_HANDLE_DATA_FAILED.ordinal()] = 3;
        $EnumSwitchMapping$1[ImageStatus.IMAGE_HANDLE_IS_BLURRED.ordinal()] = 4;
        $EnumSwitchMapping$1[ImageStatus.IMAGE_HANDLE_ALG_END.ordinal()] = 5;
    }
}
