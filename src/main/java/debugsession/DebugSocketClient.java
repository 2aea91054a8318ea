/*
 * Opens websocket connections through okhttp with a TeldalixSocket as each listener, reconnects
 * dropped ones after a growing delay, and can restore a session from system properties. Log lines
 * are written on the caller's thread when debugging is disabled, and through a lazily created
 * single-thread executor running LogTask when enabled. onDisconnected removes the socket equal to
 * the reporting listener, advances retryState and schedules RetryTask, which calls connect again
 * for the same URL.
 */
package debugsession;

import android.text.TextUtils;

import app.init4.TeldalixInitializer;
import lib.core.callback.IdeLogCallback;
import app.thread.TimerScheduler;

import com.bytedance.teldalix.debug.TeldalixSocket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocketListener;

/**
 * Keeps one TeldalixSocket per websocket URL and also acts as a log sink that writes to every open
 * socket.
 */
public final class DebugSocketClient implements IdeLogCallback, DisconnectListener {
    /**
     * Created on the first log call made while debugging is enabled, under the class lock; a
     * single thread keeps log lines in submission order.
     */
    public static ExecutorService logExecutor = null;
    public static final DebugSocketClient instance = new DebugSocketClient();
    /**
     * Pair of (previous delay, next delay) in seconds, starting at (0,1); shared by all sockets
     * and not reset by connect.
     */
    public static Pair<Integer, Integer> retryState = new Pair<>(0, 1);
    public static final ConcurrentHashMap<String, TeldalixSocket> sockets = new ConcurrentHashMap<>();

    /**
     * Static accessor used by LogTask; the client argument is not read.
     */
    public static final ConcurrentHashMap getSockets(DebugSocketClient client) {
        return sockets;
    }

    public final boolean hasSockets() {
        return sockets.isEmpty() ^ true;
    }

    @Override
    public void log(@Nullable String tag, @Nullable String message) {
        if (!DebugSocketManager.instance.isDebugEnabled()) {
            for (Map.Entry<String, TeldalixSocket> entry : sockets.entrySet()) {
                entry.getValue().log(tag, message);
            }
            return;
        }
        ExecutorService executorService;
        synchronized (DebugSocketClient.class) {
            if (logExecutor == null) {
                logExecutor = Executors.newSingleThreadExecutor();
            }
            executorService = logExecutor;
        }
        executorService.submit(new LogTask(tag, message));
    }

    @Override
    public void onDisconnected(@NotNull WebSocketListener listener, int code) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        for (Map.Entry<String, TeldalixSocket> entry : sockets.entrySet()) {
            // The stored socket is matched to the listener by equality; only the first match is
            // removed and rescheduled.
            if (Intrinsics.areEqual((TeldalixSocket) entry.getValue(), listener)) {
                TeldalixSocket removed = sockets.remove(entry.getKey());
                if (removed != null) {
                    removed.close();
                }
                // Reconnect after the current delay in seconds; the next delay grows Fibonacci-like, capped at 3
                int intValue = ((Number) retryState.getSecond()).intValue();
                // From (0,1) the state goes (1,1), (1,2), (2,3), (3,3), so successive delays are
                // 1, 1, 2, 3, 3 seconds.
                retryState = new Pair<>(retryState.getSecond(), Integer.valueOf(Math.min(((Number) retryState.getFirst()).intValue() + ((Number) retryState.getSecond()).intValue(), 3)));
                TimerScheduler.INSTANCE.schedule(new RetryTask(entry), intValue * 1000);
                return;
            }
        }
    }

    /**
     * Closes any socket already stored for this URL, then opens a websocket with a new
     * OkHttpClient and stores the new TeldalixSocket, built with this client, under the URL.
     */
    public final void connect(@NotNull String webSocketUrl) {
        Intrinsics.checkParameterIsNotNull(webSocketUrl, "webSocketUrl");
        TeldalixSocket teldalixSocket = sockets.get(webSocketUrl);
        if (teldalixSocket != null) {
            teldalixSocket.close();
        }
        TeldalixSocket newSocket = new TeldalixSocket(this);
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url(webSocketUrl);
        client.newWebSocket(builder.build(), newSocket);
        sockets.put(webSocketUrl, newSocket);
    }

    /**
     * Only when at least one debug session exists, reconnects with the stored session id if the
     * auto-connect property reads 1 and the id is non-empty. getSystemProperty returns null only
     * on IOException, which then ends in a NullPointerException here.
     */
    public final void restoreSession() {
        if (DebugSocketManager.instance.hasSessions()) {
            String autoConnect = SystemProps.getSystemProperty("log.tag.PTY-isAutoConnectMlx", "");
            if (autoConnect != null) {
                String sessionId = SystemProps.getSystemProperty("log.tag.PTY-SessionId", "");
                if (sessionId != null) {
                    if (TextUtils.equals("1", autoConnect) && !TextUtils.isEmpty(sessionId)) {
                        TeldalixInitializer.INSTANCE.connectSession(sessionId);
                        return;
                    }
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
