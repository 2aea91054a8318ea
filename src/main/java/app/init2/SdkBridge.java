/*
 * Bridges the search SDK to app code. It hands out the uploader held by SearchSdkInit, and it
 * turns an optional SO-load callback into an EventListener that logs each library name before
 * forwarding it.
 */
package app.init2;

import k.i.core.task.EventListener;
import app.upload4.UploadService;
import app.util4.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 搜题SDK外层桥梁函数
 */
public final class SdkBridge {

    @NotNull
    public static final UploadService requireUploader() {
        UploadService uploader = SearchSdkInit.instance.getUploader();
        // Throws here if SearchSdkInit.setUploader has not run yet, so callers get either a
        // non-null uploader or an exception.
        Intrinsics.checkNotNull(uploader);
        return uploader;
    }

    /**
     * SO库加载时的监听，不传回调时返回 null
     */
    public static final EventListener createSoLoadListener(Function1<? super String, Unit> callback) {
        return callback != null ? new EventListener() {
            @Override
            public void sendEvent(@NotNull String soName) {
                Intrinsics.checkNotNullParameter(soName, "soName");
                AppLogger.INSTANCE.logDebug("Chain_SearchChainInit", "加载SO库  soName:" + soName);
                callback.invoke(soName);
            }
        } : null;
    }

}
