/*
 * Builds a JSON map of share channel keys. The wechat entry is read from settings on each call,
 * while the qq and dingding entries are fixed strings.
 */
package app.share.impl;

import app.lifecycle.core.settings.SettingsAccessor;
import com.bytedance.common.utility.Logger;

import k.i.f1.a.b.b.b.g_2;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareKeyConfigImpl implements g_2 {

    @Override
    public JSONObject a() {
        JSONObject object = null;
        try {
            object = new JSONObject();

            String wechatAppId = SettingsAccessor.instance.getWxShareAppIdSettings().getAppId();
            object.put("wechat", wechatAppId);

            String qqAppId = "YOUR_QQ_APP_ID";
            object.put("qq", qqAppId);

            String dingAppKey = "YOUR_DINGTALK_APP_KEY";
            object.put("dingding", dingAppKey);
        } catch (JSONException e) {
          Logger.e("ShareKeyConfigImpl", "getKeys exception", e);
          // On a JSON error it logs and returns null rather than a partial object, so callers must
          // handle a null result.
          return null;
        }
        return object;
    }
}
