package app.share.sdk.lib.core.impl.action.handler;

/**
 * Stands in for the outside share SDK's channel info (no registry serves the SDK): what a registered
 * channel platform shows for itself in the share dialogs, its name and icon.
 */
public interface ChannelInfo {
    String getChannelName();

    int getChannelIcon();
}
