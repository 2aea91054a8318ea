/*
 * Connects one resource request to PackageDownloader. It keeps the resource and the package that
 * asked for it, and turns the download library's success or error callback into a task on
 * HandlerRegistry that calls onDownloadSuccess or onDownloadError.
 */
package pkg.update;

import com.bytedance.teldalix.bean.AbsRemoteResource;
import com.bytedance.teldalix.bean.PTYPackage;

import app.download.ResultCallback;
import app.thread.HandlerRegistry;

import org.jetbrains.annotations.Nullable;

public final class ResourceDownloadCallback implements ResultCallback {
    public final PTYPackage $belongTo;
    public final AbsRemoteResource $resource;

    public ResourceDownloadCallback(AbsRemoteResource absRemoteResource, PTYPackage pTYPackage) {
        this.$resource = absRemoteResource;
        this.$belongTo = pTYPackage;
    }

    @Override
    public void onError(@Nullable String source, @Nullable String errorMessage) {
        HandlerRegistry.INSTANCE.execute(new Runnable() {
            @Override
            public final void run() {
                // Download errors are passed as type 1, which PackageDownloader reports as
                // DOWNLOAD_UNKNOWN_ERROR.
                PackageDownloader.INSTANCE.onDownloadError($resource, 1, $belongTo, errorMessage);
            }
        });
    }

    @Override
    public void onSuccess(@Nullable String result) {
        HandlerRegistry.INSTANCE.execute(new Runnable() {
            @Override
            public final void run() {
                PackageDownloader.INSTANCE.onDownloadSuccess($resource, $belongTo);
            }
        });
    }
}
