/*
 * Holds the inputs for sending content to a share channel, as public fields with getters. The
 * Builder only sets the activity and the content, and build() copies the content's source into the
 * AppHolder singleton. The forced flag is overridden by the ShareManager system-share switch.
 */
package k.i.f1.a.b.b.share.request;

import android.app.Activity;

import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;
import lib.social.share.sdk.core.api.callback.ShareEventListener;
import lib.social.share.sdk.core.api.callback.ShareHook;
import lib.social.share.sdk.core.api.model.ShareContent;
import app.share.core.ShareManager;
import lib.social.share.sdk.core.impl.event.AppHolder;

import java.util.List;

import org.json.JSONObject;

/**
 * @brief 调用分享渠道调用预处理的参数配置类。
 */
public class ShareParams {

    public Activity activity;
    public ShareContent content;

    public JSONObject extras;
    public ShareHook channel;

    public ShareEventListener config;
    public boolean silent;
    public boolean forced;
    public String title;
    public String summary;
    public List<ShareInfo> shareInfos;

    public Activity getActivity() {
        return activity;
    }

    public ShareContent getContent() {
        return content;
    }

    public ShareHook getChannel() {
        return channel;
    }

    /**
     * Returns true whenever system share is enabled, whatever the field holds; the forced field
     * only counts when that switch is off.
     */
    public boolean isForced() {
        if (ShareManager.getInstance().isSystemShareEnabled()) return true;
        return forced;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public ShareEventListener getConfig() {
        return config;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isSilent() {
        return silent;
    }

    public List<ShareInfo> getShareInfos() {
        return shareInfos;
    }

    /**
     * The only setter on the params object itself, so shareInfos can be attached after build() has
     * run.
     */
    public void setShareInfos(List<ShareInfo> shareInfos) {
        this.shareInfos = shareInfos;
    }

    /**
     * Every field except activity and content has to be assigned directly on params, since the
     * builder has no setter for it.
     */
    public static class Builder {

        public ShareParams params;

        public Builder(Activity activity) {
            params = new ShareParams();
            params.activity = activity;
        }

        public Builder setContent(ShareContent content) {
            params.content = content;
            return this;
        }

        /**
         * The source is copied into AppHolder only when content is non-null. The same params
         * instance stays referenced by the builder after it is returned.
         */
        public ShareParams build() {
            if (params.getContent() != null)
                AppHolder.getInstance().setSource(params.getContent().getSource());
            return params;
        }

    }

    public ShareParams() {
    }

}
