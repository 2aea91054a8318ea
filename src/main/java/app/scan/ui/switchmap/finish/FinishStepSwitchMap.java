/*
 * Assigns case numbers 1 to 7 to the four loading events, SHOW_TAKE, SHOW_CROP and FINISH, in that
 * order. Every other ScanEvent keeps the array default 0.
 */
package app.scan.ui.switchmap.finish;

import app.scan.event.ScanEvent;

/**
 * Ordinal lookup table for switches over {@link ScanEvent}.
 */
public final class FinishStepSwitchMap {
    /**
     * Sized by values().length and filled by ordinal() when the class loads, so reordering or
     * adding ScanEvent constants cannot index past the end.
     */
    public static final int[] $SwitchMap$app$scan$event$ScanEvent = new int[ScanEvent.values().length];

    static {
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.TAKE_START_LOADING.ordinal()] = 1;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.TAKE_STOP_LOADING.ordinal()] = 2;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.CROP_START_LOADING.ordinal()] = 3;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.CROP_STOP_LOADING.ordinal()] = 4;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.SHOW_TAKE.ordinal()] = 5;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.SHOW_CROP.ordinal()] = 6;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.FINISH.ordinal()] = 7;
    }
}
