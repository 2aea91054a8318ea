/*
 * Maps each ScanResultEvent ordinal to a switch label: SCAN_RESULT_BTN_CLICK to 1,
 * SCAN_RESULT_SCAN_SUCCESS to 2, and every other constant to 0.
 */
package app.bridge.signin;

import app.scan.event.ScanResultEvent;

public final class ScanActionOrdinalMap {

    public static final int[] $SwitchMap$app$scan$QRScanAction = new int[ScanResultEvent.values().length];

    static {
        $SwitchMap$app$scan$QRScanAction[ScanResultEvent.SCAN_RESULT_BTN_CLICK.ordinal()] = 1;
        $SwitchMap$app$scan$QRScanAction[ScanResultEvent.SCAN_RESULT_SCAN_SUCCESS.ordinal()] = 2;
    }
}
