package lib.social.share.sdk.kit.impl.runtime;

import app.share.sdk.lib.core.api.channel.ShareChannel;

/**
 * Stands in for the outside share SDK's runtime holder (no registry serves the SDK): the channel of the
 * share in progress.
 */
public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();
    private ShareChannel currentChannel;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public ShareChannel getCurrentChannel() {
        return currentChannel;
    }

    public void setCurrentChannel(ShareChannel channel) {
        this.currentChannel = channel;
    }
}
