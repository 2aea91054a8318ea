package lib.social.share.sdk.kit.impl.util;

import org.json.JSONException;
import org.json.JSONObject;

import lib.social.share.sdk.core.api.model.ShareContent;

/**
 * Stands in for the outside share SDK's share helper (no registry serves the SDK): the extra fields of a
 * share event, the channel.
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static JSONObject getEventExtra(ShareContent content) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("channel", content != null && content.getShareChannel() != null ? content.getShareChannel().name() : "");
        } catch (JSONException ignored) {
        }
        return extra;
    }
}
