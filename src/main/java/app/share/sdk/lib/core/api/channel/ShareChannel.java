package app.share.sdk.lib.core.api.channel;

import k.i.f1.a.b.b.share.ChannelType;

/**
 * The built-in share channels: the panel items, share handlers and loggers name their channel by these constants.
 */
public enum ShareChannel implements ChannelType {
    WX,
    WX_TIMELINE,
    QQ,
    QZONE,
    DINGDING,
    SMS,
    SYSTEM,
    COPY_LINK;

    /**
     * The channel that a server share info names, or null when the code names none.
     */
    public static ShareChannel fromCode(String code) {
        for (ShareChannel channel : values()) {
            if (channel.name().equalsIgnoreCase(code)) {
                return channel;
            }
        }
        return null;
    }
}
