/*
 * Lookup table from SearchStatus ordinal to the case number read by isSearchChainFinished. It is
 * sized to all constants and filled once at class load.
 */
package app.search;

/**
 * SearchStatus 的分支映射表
 */
public final class SearchStatusSwitchMap2 {
    public static final int[] $EnumSwitchMapping$0 = new int[SearchStatus.values().length];

    static {
        // Example: PROCESS_DATA_FAILED has ordinal 2, so slot 2 holds 1; unlisted slots stay 0.
        $EnumSwitchMapping$0[SearchStatus.PROCESS_DATA_FAILED.ordinal()] = 1;
        $EnumSwitchMapping$0[SearchStatus.PROCESS_BLURRED.ordinal()] = 2;
        $EnumSwitchMapping$0[SearchStatus.QUERY_FAILED.ordinal()] = 3;
        $EnumSwitchMapping$0[SearchStatus.IMAGE_UPDATE_FAILED.ordinal()] = 4;
        $EnumSwitchMapping$0[SearchStatus.IMAGE_UPDATE_SUCCESS.ordinal()] = 5;
        $EnumSwitchMapping$0[SearchStatus.NOT_KNOW_ERROR.ordinal()] = 6;
    }
}
