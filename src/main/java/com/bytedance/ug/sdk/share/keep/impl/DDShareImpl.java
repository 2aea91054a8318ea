/*
 * Exposes DingTalkChannelProvider under this name, passing the Context to its constructor
 * unchanged.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import share.dingtalk.DingTalkChannelProvider;

public class DDShareImpl extends DingTalkChannelProvider {
    public DDShareImpl(Context context) {
        super(context);
    }
}
