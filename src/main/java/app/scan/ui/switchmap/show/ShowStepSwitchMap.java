/*
 * Assigns case numbers 1 to 11 to the four loading events, SHOW_TAKE, SHOW_CROP, SHOW_SCAN, and
 * the single and page result events. FINISH is not in this table, so it maps to 0 here, unlike in
 * the finish and take step tables.
 */
package app.scan.ui.switchmap.show;

import app.scan.event.ScanEvent;

/**
 * Ordinal lookup table for switches over {@link ScanEvent}.
 */
public final class ShowStepSwitchMap {
    public static final int[] $SwitchMap$app$scan$event$ScanEvent = new int[ScanEvent.values().length];

    static {
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.TAKE_START_LOADING.ordinal()] = 1;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.TAKE_STOP_LOADING.ordinal()] = 2;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.CROP_START_LOADING.ordinal()] = 3;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.CROP_STOP_LOADING.ordinal()] = 4;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.SHOW_TAKE.ordinal()] = 5;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.SHOW_CROP.ordinal()] = 6;
        // SHOW_SCAN and the result events numbered from 8 on appear only in this table.
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.SHOW_SCAN.ordinal()] = 7;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.SINGLE_NO_RESULT.ordinal()] = 8;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.SINGLE_HAS_RESULT.ordinal()] = 9;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.PAGE_NO_RESULT.ordinal()] = 10;
        $SwitchMap$app$scan$event$ScanEvent[ScanEvent.PAGE_HAS_RESULT.ordinal()] = 11;
    }
}
