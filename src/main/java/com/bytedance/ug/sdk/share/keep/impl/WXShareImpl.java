/*
 * Exposes WeChatPlatform under this name, passing the Context to its constructor unchanged and
 * adding nothing.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import lib.core.share.base.channel.platform.wechat.impl.WeChatPlatform;

public class WXShareImpl extends WeChatPlatform {
    public WXShareImpl(Context context) {
        super(context);
    }
}
