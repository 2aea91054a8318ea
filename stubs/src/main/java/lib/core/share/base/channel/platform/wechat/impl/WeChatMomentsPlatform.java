package lib.core.share.base.channel.platform.wechat.impl;

import android.content.Context;

import app.share.sdk.lib.core.api.channel.ShareChannel;
import lib.social.share.sdk.core.api.model.ShareContent;
import lib.social.share.sdk.kit.impl.handler.ChannelHandlers;

/**
 * Stands in for the outside share SDK's WeChat Moments platform (no registry serves the SDK), which the
 * host's timeline share extends: the WeChat platform with the Moments channel, whose share hands the
 * content to WeChat by an Android send intent (ChannelHandlers). No WeChat API call, no network.
 */
public class WeChatMomentsPlatform extends WeChatPlatform {
    public WeChatMomentsPlatform(Context context) {
        super(context);
    }

    @Override
    public String getChannelName() {
        return "WeChat Moments";
    }

    @Override
    public boolean share(ShareContent content) {
        return ChannelHandlers.getHandler(mContext, ShareChannel.WX_TIMELINE).share(content);
    }
}
