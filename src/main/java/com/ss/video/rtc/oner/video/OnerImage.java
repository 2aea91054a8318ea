package com.ss.video.rtc.oner.video;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An image placed on the transcoded live stream (watermark or background): its URL and its
 * rectangle in the output picture.
 */
public class OnerImage {
    public String url;
    public int x;
    public int y;
    public int width;
    public int height;

    public JSONObject getJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", url);
        jsonObject.put("x", x);
        jsonObject.put("y", y);
        jsonObject.put("width", width);
        jsonObject.put("height", height);
        return jsonObject;
    }
}
