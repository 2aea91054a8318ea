package lib.social.share.sdk.kit.impl.event;

import org.json.JSONObject;

import lib.social.share.sdk.core.api.model.ShareContent;
import lib.social.share.sdk.core.impl.util.Logger;

/**
 * Stands in for the outside share SDK's share event reports (no registry serves the SDK): writes the
 * report to the log; nothing is sent.
 */
public final class ShareStats {
    private ShareStats() {
    }

    public static void reportShareSuccess(ShareContent content, JSONObject extra) {
        Logger.log("ShareStats", "share success " + (content != null ? content.getShareChannel() : null) + " " + extra);
    }
}
