package lib.social.share.sdk.core.api.callback;

import lib.social.share.sdk.core.api.model.ShareContent;
import lib.social.share.sdk.core.api.model.ShareError;
import lib.social.share.sdk.core.api.model.ShareEvent;
import lib.social.share.sdk.core.api.model.ShareLogger;
import lib.social.share.sdk.core.api.model.ShareStatus;
import lib.social.share.sdk.core.api.model.ShareTokenType;
import share.channel.ContentType;

/**
 * Stands in for the outside share SDK's ShareReporter (no registry serves the SDK): the host's receiver
 * of a share's start, progress, error and result. Each does nothing unless the host overrides it; the
 * stand-in SDK reports no result.
 */
public interface ShareReporter {
    default void onShareStart(ShareTokenType tokenType, ShareEvent event, ContentType contentType, ShareContent content) {
    }

    default void onShareProgress(ShareStatus status, String message, ShareContent content) {
    }

    default void onShareError(ShareError error, ShareContent content, String message) {
    }

    default void onShareResult(ShareLogger result) {
    }
}
