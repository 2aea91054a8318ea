package app.sdk.share.core.api.model.panel.params.builder;

import android.app.Activity;

import lib.social.share.sdk.core.api.model.ShareContent;

/**
 * Stands in for the outside share SDK's share request builder (no registry serves the SDK): the activity
 * to share from and the content.
 */
public final class ShareParamsBuilder {
    private final Params params = new Params();

    public ShareParamsBuilder(Activity activity) {
        params.activity = activity;
    }

    public ShareParamsBuilder setContent(ShareContent content) {
        params.content = content;
        return this;
    }

    public Params build() {
        return params;
    }

    /** One share request. */
    public static final class Params {
        private Activity activity;
        private ShareContent content;

        public Activity getActivity() {
            return activity;
        }

        public ShareContent getContent() {
            return content;
        }
    }
}
