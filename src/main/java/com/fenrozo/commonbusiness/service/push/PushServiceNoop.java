/*
 * Implements IPushService with inert methods. Nothing is initialized, listeners are not stored,
 * messages and notifications are dropped, and the channel always reports as disconnected.
 */
package com.fenrozo.commonbusiness.service.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PushServiceNoop implements IPushService {
    @Override
    public void addWsListener(@NotNull OnPersistentConnMsgListener listener) {
    }

    @Override
    public void initPushSdk() {
    }

    @Override
    public void initPushSdkDeferred() {
    }

    @Override
    public void initWs(@NotNull Application application, @Nullable String deviceId, @NotNull String wsUrl) {
    }

    @Override
    public boolean isWsChannelConnected() {
        return false;
    }

    @Override
    public void login(@Nullable String uid) {
    }

    @Override
    public void logout() {
    }

    @Override
    public void removeWsListener(@NotNull OnPersistentConnMsgListener listener) {
    }

    @Override
    public void sendMsgByWs(int type, long seqId, @Nullable String path, @Nullable byte[] body) {
    }

    @Override
    public void showNotification(@NotNull Context ctx, int id, @Nullable String title, @Nullable String content, @Nullable Intent intent) {
    }
}
