/*
 * Declares push and persistent-connection services. initPushSdk and initPushSdkDeferred start the
 * push SDK, and initWs takes the application, an optional deviceId and a websocket URL. Listeners
 * added with addWsListener get payloads until removeWsListener, and sendMsgByWs sends a typed
 * message with a sequence id. login and logout take the user id, and showNotification posts a
 * notification. DefaultImpls fills in wsUrl when a caller omits it.
 */
package com.fenrozo.commonbusiness.service.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPushService {
    void addWsListener(@NotNull OnPersistentConnMsgListener listener);

    void initPushSdk();

    void initPushSdkDeferred();

    void initWs(@NotNull Application application, @Nullable String deviceId, @NotNull String wsUrl);

    boolean isWsChannelConnected();

    void login(@Nullable String uid);

    void logout();

    void removeWsListener(@NotNull OnPersistentConnMsgListener listener);

    void sendMsgByWs(int type, long seqId, @Nullable String path, @Nullable byte[] body);

    void showNotification(@NotNull Context ctx, int id, @Nullable String title, @Nullable String content, @Nullable Intent intent);

    /**
     * A static bridge for calls that omit arguments: mask bits mark the omitted ones, and marker
     * must be null.
     */
    public final class DefaultImpls {
        // Bit 4 of mask means the caller left wsUrl out, so the default endpoint is used.
        public static void initWs2(IPushService pushService, Application application, String deviceId, String wsUrl, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initWs");
            } else if ((mask & 4) != 0) {
                wsUrl = "wss://push.service.example/ws/v2";
                pushService.initWs(application, deviceId, wsUrl);
            } else {
                pushService.initWs(application, deviceId, wsUrl);
            }
        }
    }
}
