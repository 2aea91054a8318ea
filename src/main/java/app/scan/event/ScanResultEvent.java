/*
 * Declares three scan-result event constants, whose ordinals follow declaration order.
 */
package app.scan.event;

public enum ScanResultEvent {
    SCAN_RESULT_BTN_CLICK,
    SCAN_RESULT_SCAN_SUCCESS,
    SCAN_RESULT_SCAN_CANCEL
}
