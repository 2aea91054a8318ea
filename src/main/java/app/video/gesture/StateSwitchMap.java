/*
 * Maps each LoadState ordinal to a case number, set once at class load: INIT_LOAD 1, DEFAULT 2,
 * COMPLETE 3, ERROR 4.
 */
package app.video.gesture;

import app.ui.toast.option.LoadState;

public final class StateSwitchMap {
    /**
     * Sized from LoadState.values(), so any other state reads 0.
     */
    public static final int[] $SwitchMap$app$video$player$core$callback$gesture$state$LoadState = new int[LoadState.values().length];

    static {
        $SwitchMap$app$video$player$core$callback$gesture$state$LoadState[LoadState.INIT_LOAD.ordinal()] = 1;
        $SwitchMap$app$video$player$core$callback$gesture$state$LoadState[LoadState.DEFAULT.ordinal()] = 2;
        $SwitchMap$app$video$player$core$callback$gesture$state$LoadState[LoadState.COMPLETE.ordinal()] = 3;
        $SwitchMap$app$video$player$core$callback$gesture$state$LoadState[LoadState.ERROR.ordinal()] = 4;
    }
}
