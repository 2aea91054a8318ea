/*
 * Holds the same seven entries as the finish step table: the loading events as 1 to 4, SHOW_TAKE
 * as 5, SHOW_CROP as 6 and FINISH as 7. Any other ScanEvent maps to 0.
 */
package app.scan.ui.switchmap.take;

import app.scan.event.ScanEvent;

/**
 * Ordinal lookup table for switches over {@link ScanEvent}.
 */
public final class TakeStepSwitchMap {
    /**
     * Built from ordinal() at class load, so it follows the enum's current order.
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
