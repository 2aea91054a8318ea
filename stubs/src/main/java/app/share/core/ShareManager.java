package app.share.core;

import android.app.Activity;
import android.graphics.Color;

import org.json.JSONObject;

import app.lib.share.sdk.main.api.callback.ImageLoadCallback;
import app.sdk.share.core.api.ShareSdk;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import k.i.f1.a.b.b.dialog.ShareDialog;

/**
 * Stands in for the outside share SDK's manager (src/main/java/app/share/core/ShareManager.java is its
 * decompiled copy, left out: it needs ~30 SDK pieces that exist nowhere). Only the members the app's
 * panels call: no bundled channel text or icon (the panels set their own), no progress view, no image
 * download (no network: the load fails), the WeChat app id from the host's key config module, and the
 * token buttons' colours and the long token image's offset (no settings arrive: the SDK's defaults, white
 * text on #f85959, no offset).
 */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** The "wechat" entry of the key config module (k.i.f1.a.b.b.b.g_2) given to ShareSdk.init; null without one. */
    public String getWechatId() {
        if (ShareSdk.getConfig() == null) {
            return null;
        }
        for (Object module : ShareSdk.getConfig().getModules()) {
            if (module instanceof k.i.f1.a.b.b.b.g_2) {
                JSONObject keys = ((k.i.f1.a.b.b.b.g_2) module).a();
                return keys != null ? keys.optString("wechat", null) : null;
            }
        }
        return null;
    }

    public int getTokenButtonTextColor() {
        return Color.parseColor("#ffffff");
    }

    public int getTokenButtonBgColor() {
        return Color.parseColor("#f85959");
    }

    /** The long token image's upward offset in pixels; no settings arrive, so none. */
    public float getLongImageOffsetY() {
        return 0;
    }

    public String getChannelText(ShareChannel channel) {
        return "";
    }

    public int getChannelIcon(ShareChannel channel) {
        return 0;
    }

    public ShareDialog getShareProgressView(Activity activity) {
        return null;
    }

    public void loadImage(String url, ImageLoadCallback callback) {
        if (callback != null) {
            callback.onFailed();
        }
    }
}
