/*
 * Supplies fixed settings: a JSON object of boolean switches plus an empty activity list, the app
 * id as a string, and the server device id taken from AppLog at call time.
 */
package app.share.impl;

import com.bytedance.common.utility.Logger;
import com.ss.android.common.applog.AppLog;

import k.i.f1.a.b.b.b.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigImpl implements a {
    @Override
    public JSONObject a() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("enable_token", true);
            jsonObject.put("enable_get_share_info", true);
            jsonObject.put("enable_download_dialog_cancel", true);
            jsonObject.put("enable_download_dialog_cancel_touch_outside", false);
            jsonObject.put("enable_hidden_watermark", true);
            jsonObject.put("disable_token_activities", new JSONArray());
        } catch (JSONException e) {
          Logger.e("HShareAppConfig", "getExtraConfig exception", e);
        }
        return jsonObject;
    }

    @Override
    public String getAppId() {
        return String.valueOf(4495);
    }

    @Override
    public String getDeviceId() {
        return AppLog.getServerDeviceId();
    }
}
