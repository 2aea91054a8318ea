package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.share.sdk.lib.core.api.channel.ShareChannel;
import app.share.sdk.lib.core.impl.action.handler.ChannelInfo;
import lib.social.share.sdk.core.api.model.ShareContent;
import lib.social.share.sdk.kit.impl.handler.ChannelHandlers;

/**
 * Stands in for the outside share SDK's QQ platform (no registry serves the SDK), which the host extends
 * to set its icon. Its decompiled copy (src/main/java/com/bytedance/ug/sdk/share/keep/impl/QQShareImpl.java)
 * is left out: its parent app.share.tencent.QqPlatform needs the QQ SDK (com.tencent.tauth) and the SDK's
 * channel kit, which exist nowhere. The channel's name, package and icon, and a share that hands the
 * content to QQ by an Android send intent (ChannelHandlers). No QQ API call, no network.
 */
public class QQShareImpl implements ChannelInfo {
    public static final String PACKAGE_NAME = "com.tencent.mobileqq";

    public Context mContext;

    public QQShareImpl(Context context) {
        mContext = context;
    }

    public String getChannelName() {
        return "QQ";
    }

    public String getPackageName() {
        return PACKAGE_NAME;
    }

    public int getChannelIcon() {
        return 0;
    }

    public boolean share(ShareContent content) {
        return ChannelHandlers.getHandler(mContext, ShareChannel.QQ).share(content);
    }
}
