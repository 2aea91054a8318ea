package app.sdk.share.client.api.panel.channel;

import k.i.f1.a.b.b.share.ChannelType;

/**
 * Stands in for the outside share SDK's panel item (no registry serves the SDK): one channel on the
 * share panel. Only the member the app calls: the channel it shares to.
 */
public interface ChannelItem {
    ChannelType getChannelType();
}
