package app.share.core;

import android.app.Activity;

import app.lib.share.sdk.main.api.callback.ImageLoadCallback;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import k.i.f1.a.b.b.dialog.ShareDialog;

/**
 * Stands in for the outside share SDK's manager (src/main/java/app/share/core/ShareManager.java is its
 * decompiled copy, left out: it needs ~30 SDK pieces that exist nowhere). Only the members the app's
 * panels call: no bundled channel text or icon (the panels set their own), no progress view, and no image
 * download (no network: the load fails).
 */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public String getChannelText(ShareChannel channel) {
        return channel != null ? channel.name() : "";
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
