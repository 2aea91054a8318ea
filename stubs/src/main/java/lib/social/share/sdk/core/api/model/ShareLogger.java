// Stand-in for the share SDK's model (lib.social.share.sdk.core.api.model), which no registry serves.
package lib.social.share.sdk.core.api.model;

import app.share.sdk.lib.core.api.channel.ShareChannel;

/**
 * The result of one share as the SDK reports it: the code (10000 done, 10001 cancelled, 10002 failed,
 * 10011 channel app missing ...) and the channel.
 */
public class ShareLogger {
    public int code;
    public ShareChannel channelType;

    public ShareLogger(int code, ShareChannel channelType) {
        this.code = code;
        this.channelType = channelType;
    }

    public int getCode() {
        return code;
    }

    public ShareChannel getChannelType() {
        return channelType;
    }
}
