/*
 * Being an IOException, it is caught by the server loop in SntpClient, which logs it and tries the
 * next server.
 */
package app.ntp;

import java.io.IOException;
import java.util.Locale;

/**
 * Error in the RealTime (SNTP) protocol.
 */

public class SntpException extends IOException {
    public SntpException(String message) {
        super(message);
    }
    /**
     * Arguments are formatted in the order hostname, offset, round trip using the default locale,
     * so decimal separators follow device settings.
     */
    public SntpException(String format, String hostname, float offset, float roundTripTime) {
        super(String.format(Locale.getDefault(), format, hostname, offset, roundTripTime));
    }
}
