/*
 * Implements the push service interface by forwarding calls to singletons: WsChannel for the
 * websocket connection, login and sending, InboxProcessor for incoming-message listeners,
 * NotificationHelper for notifications and PushSdkInitHelper for SDK setup. sendMsgByWs is the
 * method with its own logic: it checks the connection, builds a message from the command, sequence
 * id, payload and debug headers, and hands it to WsChannel with a logging callback.
 */
package com.fenrozo.business.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.push.IPushService;
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener;

import push.PushPortConfig;
import push.PushSdkInitHelper;
import app.classmate.push.channel.WsChannel;
import inbox.InboxProcessor;
import app.notification.NotificationHelper;
import app.service.locator.ServiceLocator;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PushServiceImpl implements IPushService {

    @Override public void logout() {
        WsChannel.INSTANCE.logout();
    }

    @Override public void login(@Nullable String did) {
        WsChannel.INSTANCE.login(did);
    }

    @Override public void showNotification(@NotNull Context ctx, int mask, @Nullable String title, @Nullable String content, @Nullable Intent intent) {
        // Mask 1001 takes the channel-specific notification path; every other mask uses the plain
        // one.
        if (mask == 1001) {
            NotificationHelper.INSTANCE.showChannelNotification(ctx, mask, title, content, intent);
        } else {
            NotificationHelper.INSTANCE.showNotification(ctx, mask, title, content, intent);
        }
    }

    @Override public void addWsListener(@NotNull OnPersistentConnMsgListener listener) {
        InboxProcessor.INSTANCE.addListener(listener);
    }

    @Override public void initWs(@NotNull Application application, @Nullable String did, @NotNull String url) {
        WsChannel.INSTANCE.connect(did, url);
    }

    @Override public boolean isWsChannelConnected() {
        return WsChannel.INSTANCE.isConnected();
    }

    @Override public void removeWsListener(@NotNull OnPersistentConnMsgListener listener) {
        InboxProcessor.INSTANCE.removeListener(listener);
    }

    @Override public void sendMsgByWs(int cmd, long seqId, @Nullable String extra, @Nullable byte[] array) {
        // When the channel is not connected the message is dropped with no error, retry or return
        // value, so the caller gets no signal of the drop.
        if (isWsChannelConnected()) {
            WsChannelMsg.b msgBuilder = new WsChannelMsg.b().c(1);
            msgBuilder.b(PushPortConfig.INSTANCE.getPort());
            msgBuilder.a(1);
            msgBuilder.a(array);
            msgBuilder.b("pb");
            msgBuilder.a(extra);
            msgBuilder.b(seqId);
            // Command and sequence id are also attached as decimal strings under the keys cmd and
            // seq_id.
            msgBuilder.a("cmd",String.valueOf(cmd));
            msgBuilder.a("seq_id",String.valueOf(seqId));
            final String envSource = ServiceLocator.getService(IDebugService.class).getBoeHeader();
            // The environment header is added only when the debug service returns a non-null,
            // non-blank value.
            if (envSource != null && !StringsKt.isBlank(envSource)) {
                msgBuilder.a("X-Tt-Env", envSource);
                Logger.d("PushServiceImpl", "X-Tt-Env:" + envSource);
            }
            if (ServiceLocator.getService(IDebugService.class).usePPE()){
                msgBuilder.a("x-use-ppe", "1");
                Logger.d("PushServiceImpl", "x-use-ppe:1");
            }
            final WsChannelMsg msg = msgBuilder.a();
            // A fresh WsMessageLogger for each send receives that send's result.
            WsChannel.INSTANCE.send(msg, new WsMessageLogger());
        }
    }

    @Override public void initPushSdk() {
        PushSdkInitHelper.INSTANCE.initPushSdk();
    }

    @Override public void initPushSdkDeferred(){
        // Only clears the badge through the helper; no further SDK setup happens here.
        PushSdkInitHelper.INSTANCE.clearBadge();
    }

    public static final class StaticInitializer {}
    static {
        new PushServiceImpl.StaticInitializer();
    }
}
