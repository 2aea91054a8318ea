package lib.social.share.sdk.kit.impl.runtime;

import android.content.Context;

import app.sdk.share.core.api.ShareSdk;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import lib.social.share.sdk.core.api.callback.ShareReporter;

/**
 * Stands in for the outside share SDK's runtime holder (no registry serves the SDK): the channel and the
 * result reporter of the share in progress, until a channel's answer (WeChat's entry activity) reports it.
 */
public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();
    private ShareChannel currentChannel;
    private ShareReporter reporter;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    /** The application given to ShareSdk.init; null before it. */
    public Context getContext() {
        return ShareSdk.getApplication();
    }

    public ShareChannel getCurrentChannel() {
        return currentChannel;
    }

    /** The same channel under the name the WeChat entry activity reads. */
    public ShareChannel getChannel() {
        return currentChannel;
    }

    public void setCurrentChannel(ShareChannel channel) {
        this.currentChannel = channel;
    }

    public ShareReporter getReporter() {
        return reporter;
    }

    public void setReporter(ShareReporter reporter) {
        this.reporter = reporter;
    }

    /** Forgets the share in progress once its result is reported. */
    public void clear() {
        currentChannel = null;
        reporter = null;
    }
}
