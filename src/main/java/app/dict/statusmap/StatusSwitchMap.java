package app.dict.statusmap;

import k.c0.a.y.dict.LoadState;

public final class StatusSwitchMap {
    // Case index for each load status, used when switching over it.
    public static final int[] LOAD_STATUS_CASES = new int[LoadState.values().length];

    static {
        // Statuses other than Loading and Failed keep 0, the int array default.
        LOAD_STATUS_CASES[LoadState.Loading.ordinal()] = 1;
        LOAD_STATUS_CASES[LoadState.Failed.ordinal()] = 2;
    }
}
