/*
 * Holds integer error codes for report records: base values for websocket and signaling errors,
 * two combined codes, and generic server codes 9993–9999.
 */
package com.ss.video.rtc.oner.report;

public class OnerReportErrorCode {
    public static final int ONER_WEBSOCKET_BASE_CODE = 7350000;
    /**
     * Numerically ONER_WEBSOCKET_BASE_CODE plus SERVER_NOT_REACHABLE (7350000 + 9997).
     */
    public static final int ONER_WEBSOCKET_SERVER_NOT_REACHABLE = 7359997;
    public static final int ONER_SIGNALING_BASE_CODE = 7360000;
    public static final int ONER_SIGNALING_BAD_RESPONSE = 7369993;
    public static final int SERVER_INVALID_RESPONSE = 9993;
    public static final int SERVER_RESPONSE_READFAIL = 9994;
    public static final int SERVER_ACK_TIMEOUT = 9995;
    public static final int SERVER_WRITE_FAIL = 9996;
    public static final int SERVER_NOT_REACHABLE = 9997;
    public static final int SERVER_UNKNOWN_HOST = 9998;
    public static final int GENERIC_UNKNOWN_ERROR = 9999;
}
