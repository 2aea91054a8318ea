/*
 * Times websocket channel connects, sessions and polls and reports them as duration events. Each
 * timing pairs a mark call, which stores a start time in a static field, with a report call, which
 * subtracts that start from now. Most pairs use wall-clock milliseconds, while the elapsed pair
 * uses the monotonic SystemClock. reportMonitorEvent sends events to EventLogger tagged with the
 * static roomId, so setRoomId should run first. The session and poll reports need setChannel
 * beforehand, and each fires once per raised channel flag.
 */
package edu.talletra.monitor;

import android.os.SystemClock;

import app.edu.classroom.base.monitor.DurationMonitor;
import app.edu.classroom.base.track.event.EventLogger;
import app.edu.classroom.channel.state.ChannelState;

import org.json.JSONException;
import org.json.JSONObject;

public class WsChannelMonitor {
    public static final String TAG = "a";
    public static WsChannelMonitor instance = new WsChannelMonitor();
    public ChannelState channel;
    /**
     * Start times default to class-load time, so a report with no matching mark call measures from
     * when this class loaded.
     */
    public static long pollStartTime = TimeUtil.now();
    public static String roomId;
    public static long wsDurationStart = TimeUtil.now();
    public static long connectStartTime = TimeUtil.now();
    /**
     * Until markWsConnectElapsedStart runs, reportWsConnectElapsed measures from -1, which gives
     * time since boot plus one millisecond.
     */
    public static long wsConnectStartElapsed = -1;

    public static WsChannelMonitor getInstance() {
        return instance;
    }

    public static void markConnectStart() {
        connectStartTime = TimeUtil.now();
    }

    public void setChannel(ChannelState wsChannel) {
        this.channel = wsChannel;
    }

    public void markPollStart() {
        pollStartTime = TimeUtil.now();
    }

    public boolean reportWsConnectDuration() {
        long now = TimeUtil.now();
        long duration = now - connectStartTime;
        // Only positive durations are reported. A clock set backwards, or a report in the same
        // millisecond as the mark, gives zero or less, sends no event and returns false.
        boolean res = duration > 0;
        LogHelper.log(TAG, connectStartTime + "wschannel connect duration: " + duration);
        if (res) {
            reportMonitorEvent("channel_wschannel_connect_duration", duration);
        }
        return res;
    }

    public void reportWsDuration() {
        // channel must be set first. The flag is cleared after reporting, so each time the flag is
        // raised yields exactly one event.
        if (this.channel.shouldLogWsDuration()) {
            long now = TimeUtil.now();
            long duration = now - wsDurationStart;
            LogHelper.log(TAG, wsDurationStart + "wschannel duration: " + duration);
            reportMonitorEvent("channel_wschannel_duration", duration);
            this.channel.setShouldLogWsDuration(false);
        }
    }

    public void markWsStart() {
        wsDurationStart = TimeUtil.now();
    }

    public void reportWsConnectElapsed() {
        long duration = SystemClock.elapsedRealtime() - wsConnectStartElapsed;
        // Durations over 10000 ms are dropped without a report; for example, a 12000 ms connect
        // sends nothing.
        if (duration > 10000) {
            return;
        }
        DurationMonitor.report("wschannel_connect_duration", duration);
    }

    public void markWsConnectElapsedStart() {
        wsConnectStartElapsed = SystemClock.elapsedRealtime();
    }

    public void setRoomId(String roomId) {
        WsChannelMonitor.roomId = roomId;
        LogHelper.log(TAG, "roomId : " + WsChannelMonitor.roomId);
    }

    public void reportPollDuration() {
        // Same once-per-flag rule as the session report, applied to the channel's poll flag.
        if (this.channel.shouldLogPoll()) {
            long now = TimeUtil.now();
            long duration = now - pollStartTime;
            LogHelper.log(TAG, pollStartTime + "logPoll duration : " + duration);
            reportMonitorEvent("channel_poll_duration", duration);
            this.channel.setShouldLogPoll(false);
        }
    }

    public final void reportMonitorEvent(String event, long duration) {
        JSONObject jsonObject = new JSONObject();
        // On a JSONException the event is still logged with the fields added before the failure.
        try {
            jsonObject.put("event", event);
            // roomId stays null if setRoomId never ran, and org.json's put with a null value
            // removes the key, so room_id is then absent.
            jsonObject.put("room_id", roomId);
            jsonObject.put("duration", duration);
            jsonObject.put("local_time", TimeUtil.now());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventLogger.log("channel_monitor_duration", jsonObject);
    }
}
