package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Stands in for the outside downloader SDK's IDownloadListener (no registry serves the SDK): the stages
 * of one download.
 */
public interface IDownloadListener {
    void onPrepare(DownloadInfo info);

    void onFirstStart(DownloadInfo info);

    void onStart(DownloadInfo info);

    void onRetry(DownloadInfo info, BaseException e);

    void onRetryDelay(DownloadInfo info, BaseException e);

    void onProgress(DownloadInfo info);

    void onPause(DownloadInfo info);

    void onFirstSuccess(DownloadInfo info);

    void onFailed(DownloadInfo info, BaseException e);

    void onCanceled(DownloadInfo info);

    void onSuccessed(DownloadInfo info);
}
