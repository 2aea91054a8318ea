/*
 * Exposes WeChatMomentsPlatform under this name, passing the Context to its constructor unchanged
 * and adding no behaviour.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import lib.core.share.base.channel.platform.wechat.impl.WeChatMomentsPlatform;

public class WXTimelineShareImpl extends WeChatMomentsPlatform {
    public WXTimelineShareImpl(Context context) {
        super(context);
    }
}
