package lib.core.share.base.channel.platform.wechat.impl;

import android.content.Context;

import app.share.sdk.lib.core.api.channel.ShareChannel;
import app.share.sdk.lib.core.impl.action.handler.ChannelInfo;
import lib.social.share.sdk.core.api.model.ShareContent;
import lib.social.share.sdk.kit.impl.handler.ChannelHandlers;

/**
 * Stands in for the outside share SDK's WeChat platform (no registry serves the SDK), which the host
 * extends to set its icon: the channel's name, package and icon, and a share that hands the content to
 * WeChat by an Android send intent (ChannelHandlers). No WeChat API call, no network.
 */
public class WeChatPlatform implements ChannelInfo {
    public static final String PACKAGE_NAME = "com.tencent.mm";

    public Context mContext;

    public WeChatPlatform(Context context) {
        mContext = context;
    }

    public String getChannelName() {
        return "WeChat";
    }

    public String getPackageName() {
        return PACKAGE_NAME;
    }

    public int getChannelIcon() {
        return 0;
    }

    public boolean share(ShareContent content) {
        return ChannelHandlers.getHandler(mContext, ShareChannel.WX).share(content);
    }
}
