package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Stands in for the outside downloader SDK (a download engine no registry serves): a plain stand-in that
 * lets the code run. A download is given its id (from url and save path) and fails at once on the main
 * thread with "no downloader in this build"; cancel does nothing.
 */
public final class Downloader {
    private static final Downloader INSTANCE = new Downloader();

    private Downloader() {
    }

    public static Downloader getInstance(Context context) {
        return INSTANCE;
    }

    public static Task with(Context context) {
        return new Task();
    }

    public int getDownloadId(String url, String savePath) {
        return (String.valueOf(url) + "|" + savePath).hashCode();
    }

    public void cancel(int downloadId) {
    }

    /** One download being set up. */
    public static final class Task {
        private String url;
        private String name;
        private String savePath;
        private IDownloadListener listener;

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task name(String name) {
            this.name = name;
            return this;
        }

        public Task savePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Task retryCount(int retryCount) {
            return this;
        }

        public Task mainThreadListener(IDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public int download() {
            final int id = INSTANCE.getDownloadId(url, savePath);
            final DownloadInfo info = new DownloadInfo(id, url, name, savePath);
            final IDownloadListener target = listener;
            if (target != null) {
                new Handler(Looper.getMainLooper()).post(
                        () -> target.onFailed(info, new BaseException(1, "no downloader in this build")));
            }
            return id;
        }
    }
}
