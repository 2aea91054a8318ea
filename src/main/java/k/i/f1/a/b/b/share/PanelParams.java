/*
 * Holds the inputs for showing a share panel as public fields with getters, filled in through the
 * nested Builder. The build() call also records the target content's source on the AppHolder
 * singleton, so building has a global side effect. The forced flag can be overridden by the
 * ShareManager system-share switch.
 */
package k.i.f1.a.b.b.share;

import android.app.Activity;

import lib.social.share.sdk.core.api.callback.DeepLinkDispatcher;
import lib.social.share.sdk.core.api.callback.PrivateChatStatus;
import lib.social.share.sdk.core.api.model.ShareContent;
import app.share.core.ShareManager;
import lib.social.share.sdk.core.impl.event.AppHolder;
import lib.social.share.sdk.core.impl.panel.base.SharePanel;

import org.json.JSONObject;

/**
 * @brief 调用分享面板传入的参数配置类。
 */
public class PanelParams {

    public Activity activity;
    public boolean forced;
    public ShareContent target;
    public String title;
    public String link;
    public String summary;
    public JSONObject extras;
    public SharePanel channel;
    public PrivateChatStatus content;
    public DeepLinkDispatcher shareType;

    public Activity getActivity() {
        return activity;
    }

    public ShareContent getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public SharePanel getChannel() {
        return channel;
    }

    public PrivateChatStatus getContent() {
        return content;
    }

    /**
     * Returns true whenever system share is enabled on ShareManager, whatever the forced field
     * holds; the field only decides when that switch is off.
     */
    public boolean isForced() {
        if (ShareManager.getInstance().isSystemShareEnabled()) return true;
        return forced;
    }

    public String getSummary() {
        return summary;
    }

    public DeepLinkDispatcher getShareType() {
        return shareType;
    }

    public JSONObject getExtras() {
        return extras;
    }

    /**
     * Only content, target, link, summary and channel can be set here; title, extras, forced and
     * shareType keep their defaults (null or false) unless the public fields are assigned
     * directly.
     */
    public static class Builder {

        /**
         * The builder keeps this reference after build(), so a setter called later still changes
         * the object that was already returned.
         */
        public PanelParams params;

        public Builder(Activity activity) {
            params = new PanelParams();
            params.activity = activity;
        }

        public Builder setContent(PrivateChatStatus content) {
            params.content = content;
            return this;
        }

        public Builder setTarget(ShareContent target) {
            params.target = target;
            return this;
        }

        public Builder setLink(String link) {
            params.link = link;
            return this;
        }

        public Builder setSummary(String summary) {
            params.summary = summary;
            return this;
        }

        public Builder setChannel(SharePanel channel) {
            params.channel = channel;
            return this;
        }

        /**
         * When a target is set, its source is pushed to AppHolder before returning; with no
         * target, AppHolder is left unchanged. Calling build() twice returns the same instance and
         * sets the source again.
         */
        public PanelParams build() {
            if (params.getTarget() != null)
                AppHolder.getInstance().setSource(params.getTarget().getSource());
            return params;
        }

    }

    public PanelParams() {
    }

}
