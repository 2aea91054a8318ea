package app.sdk.share.core.api.model.panel;

import android.app.Activity;

import app.sdk.share.client.api.panel.callback.ShareChannelListener;
import lib.social.share.sdk.core.api.model.ShareContent;
import share.panel.SharePanel;

/**
 * Stands in for the outside share SDK's panel parameters (no registry serves the SDK): the activity, the
 * content, the panel to show, the listener of its events, the event id and source, the cancel text.
 */
public class PanelParams {
    private Activity activity;
    private ShareContent shareContent;
    private SharePanel sharePanel;
    private ShareChannelListener shareConfig;
    private String eventId;
    private String source;
    private String cancelText;

    public Activity getActivity() {
        return activity;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public SharePanel getSharePanel() {
        return sharePanel;
    }

    public ShareChannelListener getShareConfig() {
        return shareConfig;
    }

    public String getEventId() {
        return eventId;
    }

    public String getSource() {
        return source;
    }

    public String getCancelText() {
        return cancelText;
    }

    public static class Builder {
        private final PanelParams params = new PanelParams();

        public Builder(Activity activity) {
            params.activity = activity;
        }

        public Builder setContent(ShareContent content) {
            params.shareContent = content;
            return this;
        }

        public Builder setSharePanel(SharePanel panel) {
            params.sharePanel = panel;
            return this;
        }

        public Builder setShareConfig(ShareChannelListener listener) {
            params.shareConfig = listener;
            return this;
        }

        public Builder setEventId(String eventId) {
            params.eventId = eventId;
            return this;
        }

        public Builder setSource(String source) {
            params.source = source;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            params.cancelText = cancelText;
            return this;
        }

        public PanelParams build() {
            return params;
        }
    }
}
