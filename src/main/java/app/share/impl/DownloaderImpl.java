/*
 * Connects the downloader library to a FileSaveListener. The five-argument a starts a download of
 * url into savePath under fileName and turns the library's main-thread callbacks into listener
 * calls. The four-argument a cancels a download by looking up its id from url and savePath.
 * Cancellation therefore reaches a download only when it is given the same url and savePath that
 * started it.
 */
package app.share.impl;

import com.fenrozo.common.utility.context.BaseApplication;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import lib.social.share.sdk.core.api.callback.FileSaveListener;
import lib.social.share.sdk.core.api.model.ShareContent;
import k.i.f1.a.b.b.b.c;

public class DownloaderImpl implements c {
    @Override
    public void a(ShareContent shareContent, String fileName, String savePath, String url, FileSaveListener listener) {
        // The request uses the application context from BaseApplication, is configured with a
        // retry count of 5 and delivers its callbacks on the main thread.
        Downloader.with(BaseApplication.Companion.getChannel())
                .url(url)
                .name(fileName)
                .savePath(savePath)
                .retryCount(5)
                .mainThreadListener(new IDownloadListener() {
                    @Override
                    public void onPrepare(DownloadInfo info) {

                    }

                    @Override
                    public void onFirstStart(DownloadInfo info) {

                    }

                    @Override
                    public void onStart(DownloadInfo info) {
                        // listener may be null; each forwarding callback checks it, so a download
                        // without a listener still runs but reports nothing.
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onRetry(DownloadInfo info, BaseException e) {

                    }

                    @Override
                    public void onRetryDelay(DownloadInfo info, BaseException e) {

                    }

                    @Override
                    public void onProgress(DownloadInfo info) {
                        // Gives the percentage of bytes received. The long literal 100l makes the
                        // multiplication long, so large byte counts don't overflow int; for
                        // example 2,500 of 10,000 bytes gives 25.
                        int progress = (int) (info.getCurBytes() * 100l / info.getTotalBytes());
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }

                    @Override
                    public void onPause(DownloadInfo info) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onFirstSuccess(DownloadInfo info) {

                    }

                    @Override
                    public void onFailed(DownloadInfo info, BaseException e) {
                        if (listener != null) {
                            // The library's exception is handed to the listener unchanged.
                            listener.onFailed(e);
                        }
                    }

                    @Override
                    public void onCanceled(DownloadInfo info) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }

                    @Override
                    public void onSuccessed(DownloadInfo info) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                })
                .download();
    }

    @Override
    public void a(ShareContent shareContent, String fileName, String savePath, String url) {
        // The id is derived from url and savePath, so it matches the download started with that
        // same pair.
        int downloadId = Downloader.getInstance(BaseApplication.Companion.getChannel()).getDownloadId(url, savePath);
        Downloader.getInstance(BaseApplication.Companion.getChannel()).cancel(downloadId);
    }
}
