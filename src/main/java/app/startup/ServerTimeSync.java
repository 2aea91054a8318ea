/*
 * Estimates server time by pairing one server timestamp with the elapsed-realtime reading taken
 * when its request was sent, then adding the elapsed time since.
 */
package app.startup;

import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServerTimeSync {
    public static long baseElapsedTime;
    public static long serverTimeOffset;
    public static long bestDelay;
    public static boolean synced;
    @NotNull
    public static final ServerTimeSync INSTANCE;

    public final void updateOffset(long requestElapsed, long responseElapsed, @Nullable Long serverTimeMillis) {
        if (serverTimeMillis != null) {
            long delay = responseElapsed - requestElapsed;
            // Keep the sample with the shortest round trip
            if (delay < bestDelay) {
                bestDelay = delay;
                baseElapsedTime = requestElapsed;
                serverTimeOffset = serverTimeMillis;
            }
        }

    }

    public final boolean isSynced() {
        return synced;
    }

    public final long getServerTimeMillis() {
        long serverTime;
        if (synced && serverTimeOffset != 0L) {
            long elapsed = SystemClock.elapsedRealtime();
            // Example: sent at elapsed 5000 with server time S, read at elapsed 8000, gives S +
            // 3000. Before any sample is kept, the value is 0 and the device clock is used.
            serverTime = elapsed - baseElapsedTime + serverTimeOffset;
        } else {
            serverTime = System.currentTimeMillis();
        }
        return serverTime;
    }

    static {
        ServerTimeSync instance = new ServerTimeSync();
        INSTANCE = instance;
        bestDelay = 1000L;
        synced = true;
    }
}
