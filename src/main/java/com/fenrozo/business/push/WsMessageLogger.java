/*
 * Logs every message the channel reports back after a send, under the PushServiceImpl tag.
 */
package com.fenrozo.business.push;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import app.wschannel.callback.WsChannelListener;

import org.jetbrains.annotations.Nullable;

/**
 * send消息回调的监听器
 */
public final class WsMessageLogger implements WsChannelListener {
    @Override
    public void onMessage(@Nullable WsChannelMsg msg, boolean issuccess) {
        // The success flag is ignored; a null message is logged as the text null.
        Logger.d("PushServiceImpl", String.valueOf(msg));
    }
}
