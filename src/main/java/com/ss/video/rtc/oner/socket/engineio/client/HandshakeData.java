/*
 * Builds handshake data (session id, upgrade names, ping interval and ping timeout) from a JSON
 * object or string. A missing or wrongly typed key among the four makes the constructor throw
 * JSONException, so no half-filled instance is returned.
 */
package com.ss.video.rtc.oner.socket.engineio.client;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandshakeData {
    public String sid;
    public String[] upgrades;
    public long pingInterval;
    public long pingTimeout;

    public HandshakeData(String data) throws JSONException {
        this(new JSONObject(data));
    }

    public HandshakeData(JSONObject data) throws JSONException {
        JSONArray upgradesJSON = data.getJSONArray("upgrades");
        String[] upgrades = new String[upgradesJSON.length()];
        for (int i = 0, l = upgrades.length; i < l; i++) {
            upgrades[i] = upgradesJSON.getString(i);
        }

        this.sid = data.getString("sid");
        this.upgrades = upgrades;
        this.pingInterval = data.getLong("pingInterval");
        this.pingTimeout = data.getLong("pingTimeout");
    }
}
