package lib.social.share.sdk.kit.impl.handler.base;

import lib.social.share.sdk.core.api.model.ShareContent;

/**
 * Stands in for the outside share SDK's channel handler (no registry serves the SDK): shares one content
 * to its channel; true when the share was handed on.
 */
public interface ChannelHandler {
    boolean share(ShareContent content);
}
