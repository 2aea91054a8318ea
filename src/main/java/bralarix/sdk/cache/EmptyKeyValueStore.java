/*
 * A placeholder Md5Store that only logs an error telling the caller to initialise first. Each
 * method checks its non-null arguments, then keeps nothing. Reads report absence: contains gives
 * false and getMd5 gives null. Writes and clearAll are dropped, so nothing persists until a real
 * store replaces this one.
 */
package bralarix.sdk.cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bralarix.BralaRixLog;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyKeyValueStore implements Md5Store {
    @Override // bralarix.sdk.cache.Md5Store
    public void evict(@NotNull String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        BralaRixLog.error("BralaRixSDK.EmptyBralaRixSP", "you should init BralaRix");
    }

    @Override // bralarix.sdk.cache.Md5Store
    public boolean contains(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        BralaRixLog.error("BralaRixSDK.EmptyBralaRixSP", "you should init BralaRix");
        return false;
    }

    @Override // bralarix.sdk.cache.Md5Store
    public void putString(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        BralaRixLog.error("BralaRixSDK.EmptyBralaRixSP", "you should init BralaRix");
    }

    @Override // bralarix.sdk.cache.Md5Store
    @Nullable
    public String getMd5(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        BralaRixLog.error("BralaRixSDK.EmptyBralaRixSP", "you should init BralaRix");
        // Null is the missing-value result here, whereas SharedPrefsStore yields an empty string
        // for a missing key, so callers of Md5Store must handle both.
        return null;
    }

    @Override // bralarix.sdk.cache.Md5Store
    public void clearAll() {
        BralaRixLog.error("BralaRixSDK.EmptyBralaRixSP", "you should init BralaRix");
    }
}
