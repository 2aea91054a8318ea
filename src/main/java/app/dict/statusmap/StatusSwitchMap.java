package app.dict.statusmap;

import app.dict.LoadStatus;

public final class StatusSwitchMap {
    // Case index for each load status, used when switching over it.
    public static final int[] LOAD_STATUS_CASES = new int[LoadStatus.values().length];

    static {
        // Statuses other than Loading and Failed keep 0, the int array default.
        LOAD_STATUS_CASES[LoadStatus.Loading.ordinal()] = 1;
        LOAD_STATUS_CASES[LoadStatus.Failed.ordinal()] = 2;
    }
}
