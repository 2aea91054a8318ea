package app.share.sdk.lib.core.impl.registry;

import java.lang.reflect.Constructor;

import android.content.Context;

import app.sdk.share.core.api.ShareSdk;
import app.sdk.share.core.api.service.constants.ShareChannelConstants;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import app.share.sdk.lib.core.impl.action.handler.ChannelInfo;

/**
 * Stands in for the outside share SDK's channel registry (no registry serves the SDK): the platform the
 * host registered for a channel in ShareChannelConstants, made with the application given to
 * ShareSdk.init. Null when the channel has no platform, the class can't be made, or it gives no
 * ChannelInfo.
 */
public final class ChannelRegistry {
    private ChannelRegistry() {
    }

    public static ChannelInfo findChannel(ShareChannel channel) {
        String className = ShareChannelConstants.sShareConfig.get(channel);
        if (className == null) {
            return null;
        }
        try {
            Constructor<?> constructor = Class.forName(className).getConstructor(Context.class);
            Object platform = constructor.newInstance(ShareSdk.getApplication());
            return platform instanceof ChannelInfo ? (ChannelInfo) platform : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
