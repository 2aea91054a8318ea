/*
 * Forwards share-key and share-map requests to a data source installed with setShareData. Until
 * one is installed, both getters throw an UninitializedPropertyAccessException. A later
 * setShareData call replaces the source for every caller, because the field is static.
 */
package app.share.data;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDataManager implements ShareDataSource {
    public static ShareDataSource dataInstance;
    public static final ShareDataManager instance = new ShareDataManager();

    public final void setShareData(@NotNull ShareDataSource dataInstance) {
        Intrinsics.checkParameterIsNotNull(dataInstance, "instance");
        ShareDataManager.dataInstance = dataInstance;
    }

    @Override
    @NotNull
    public String getShareKey() {
        ShareDataSource source = dataInstance;
        if (source != null) {
            return source.getShareKey();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("shareDataInstance");
            // Unreachable, since the call above always throws.
            throw null;
        }
    }

    @Override
    @NotNull
    public Map<String,String> getShareMap() {
        ShareDataSource source = dataInstance;
        if (source != null) {
            return source.getShareMap();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("shareDataInstance");
            // Unreachable for the same reason as in getShareKey.
            throw null;
        }
    }
}
