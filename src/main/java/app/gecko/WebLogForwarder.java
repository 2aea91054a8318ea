/*
 * Passes each log event the falconx handler emits, with its JSON params, unchanged to
 * AppLogSender. createCache registers this instance as the handler's log listener.
 */
package app.gecko;

import org.json.JSONObject;

import common.tracking.AppLogSender;
import sdk.falconx.log.WebLogListener;

/**
 * 将Web日志转发给AppLogSender
 */
public final class WebLogForwarder implements WebLogListener {

    public static final WebLogForwarder instance = new WebLogForwarder();

    @Override
    public final void log(String event, JSONObject params) {
        AppLogSender.send(event, params);
    }
}
