/*
 * Singleton front over the SDK's storage provider that maps asset paths to recorded checksum
 * strings. The store is fetched from BralaRixSdk once, when the class is initialised, and every
 * call shares it. Lookups return an empty string rather than null when nothing is recorded, and
 * eviction always passes true for the immediate flag.
 */
package bralarix.sdk.cache;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import app.bralarix.BralaRixSdk;

public final class Md5CacheHelper {

    public static final Md5CacheHelper INSTANCE = new Md5CacheHelper();

    public static final Md5Store cache = BralaRixSdk.INSTANCE.getStorageProvider();


    public final boolean hasMd5(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return cache.contains(path);
    }

    @NotNull
    public final String getMd5(@NotNull String assetsPath) {
        Intrinsics.checkNotNullParameter(assetsPath, "assetsPath");
        String md5 = cache.getMd5(assetsPath + "");
        return md5 == null ? "" : md5;
    }

    public final void removeMd5(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        cache.evict(path, true);
    }

    public final void putMd5(@NotNull String assetsPath, @NotNull String md5) {
        Intrinsics.checkNotNullParameter(assetsPath, "assetsPath");
        Intrinsics.checkNotNullParameter(md5, "");
        cache.putString(assetsPath + "", md5);
    }


    public final void clearCache() {
        cache.clearAll();
    }
}
