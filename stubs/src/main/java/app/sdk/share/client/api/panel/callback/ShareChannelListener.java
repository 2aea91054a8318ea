package app.sdk.share.client.api.panel.callback;

import k.i.f1.a.b.b.share.ChannelItem;
import lib.social.share.sdk.core.api.callback.ShareCallback;
import lib.social.share.sdk.core.api.model.ShareContent;

/**
 * Stands in for the outside share SDK's panel listener (no registry serves the SDK): the panel tells it
 * when it shows, shows an item, is clicked (true = the listener handled the share) and is dismissed.
 */
public interface ShareChannelListener {
    void onPanelShow();

    void onItemShow(ChannelItem item);

    boolean onItemClick(ChannelItem item, ShareContent content, ShareCallback callback);

    void onPanelDismiss(boolean result);
}
