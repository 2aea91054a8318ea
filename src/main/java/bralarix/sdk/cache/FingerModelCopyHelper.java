/*
 * A singleton ModelCopyHelper whose hash hooks delegate to the shared Md5CacheHelper and log each
 * lookup, write and removal. getMd5, putMd5, removeMd5 and hasMd5 each forward one asset path.
 * invalidate drops the whole cache. The static getUnzippedResourceDirPathSync turns an assets
 * directory into a destination folder under savePath. It then passes both to the inherited
 * getUnzippedResourceDirPath on the shared instance, so every caller works against the same
 * Md5CacheHelper state.
 */
package bralarix.sdk.cache;

import android.content.Context;

import java.io.File;
import java.util.List;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import app.bralarix.BralaRixLog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FingerModelCopyHelper extends ModelCopyHelper {
    /**
     * The static entry point routes through this instance, so the overridden hash hooks apply to
     * it.
     */
    public static final FingerModelCopyHelper INSTANCE = new FingerModelCopyHelper();

    @Override
    @NotNull
    public String getMd5(@NotNull String assetsPath) {
        Intrinsics.checkNotNullParameter(assetsPath, "assetsPath");
        String md5 = Md5CacheHelper.INSTANCE.getMd5(assetsPath);
        BralaRixLog.info("BralaRixSDK.FingerModelCopyHelper", "copiedAssetMd5 assetsPath:" + assetsPath + ",md5:" + md5);
        return md5;
    }

    @Override
    public void putMd5(@NotNull String assetsPath, @NotNull String md5) {
        Intrinsics.checkNotNullParameter(assetsPath, "assetsPath");
        Intrinsics.checkNotNullParameter(md5, "md5");
        BralaRixLog.info("BralaRixSDK.FingerModelCopyHelper", "setCopiedAssetMd5 assetsPath:" + assetsPath + ",md5:" + md5);
        Md5CacheHelper.INSTANCE.putMd5(assetsPath, md5);
    }

    @Override
    public void removeMd5(@NotNull String assetsPath) {
        Intrinsics.checkNotNullParameter(assetsPath, "assetsPath");
        BralaRixLog.info("BralaRixSDK.FingerModelCopyHelper", "setCopied assetsPath:" + assetsPath);
        Md5CacheHelper.INSTANCE.removeMd5(assetsPath);
    }

    /**
     * Clears the entire Md5CacheHelper cache, not one entry as removeMd5 does.
     */
    public final void invalidate() {
        BralaRixLog.info("BralaRixSDK.FingerModelCopyHelper", "invalid");
        Md5CacheHelper.INSTANCE.clearCache();
    }

    @Override
    public boolean hasMd5(@NotNull String assetsPath) {
        Intrinsics.checkNotNullParameter(assetsPath, "assetsPath");
        boolean copied = Md5CacheHelper.INSTANCE.hasMd5(assetsPath);
        BralaRixLog.info("BralaRixSDK.FingerModelCopyHelper", "getCopied assetsPath:" + assetsPath + ",result:" + copied);
        return copied;
    }

    @NotNull
    @JvmStatic
    public static final String getUnzippedResourceDirPathSync(@NotNull Context context, @NotNull String assetsDir, @NotNull String savePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(assetsDir, "assetsDir");
        Intrinsics.checkNotNullParameter(savePath, "savePath");
        BralaRixLog.info("BralaRixSDK.FingerModelCopyHelper", "getUnzippedResourceDirPathSync assetsDirs:" + assetsDir);
        // the last path segment of the assets dir names the target folder
        List<String> pathSegments = StringsKt.split(assetsDir, new String[]{"/"}, false, 0);
        // Kotlin's split keeps trailing empty segments, so the list is never empty and last never
        // throws. For assetsDir "models/finger" and savePath "/data/x", the segments are [models,
        // finger] and the target becomes "/data/x/finger". A trailing slash, as in
        // "models/finger/", gives an empty last segment, so the target is "/data/x/" with nothing
        // after the separator.
        String folderName = CollectionsKt.last(pathSegments);
        return INSTANCE.getUnzippedResourceDirPath(context, assetsDir, savePath + File.separator + folderName);
    }
}
