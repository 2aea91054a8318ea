// Stand-in for the TT uploader SDK (com.ss.ttuploader), which no registry serves. There is no upload server here:
// an upload that is started reports failure (what = 2) to its listener on the main thread.
package com.ss.ttuploader;

import android.os.Handler;
import android.os.Looper;

public class TTVideoUploader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TTVideoUploaderListener listener;
    private boolean started;

    public void setListener(TTVideoUploaderListener listener) {
        this.listener = listener;
    }

    public void setServerParameter(String parameter) {
    }

    public void setVideoUploadDomain(String domain) {
    }

    public void setFileRetryCount(int count) {
    }

    public void setSliceReTryCount(int count) {
    }

    public void setUserKey(String userKey) {
    }

    public void setAuthorization(String authorization) {
    }

    public void setPathName(String pathName) {
    }

    public void setOpenBoe(boolean openBoe) {
    }

    public void setSliceTimeout(int seconds) {
    }

    public void setMaxFailTime(int seconds) {
    }

    /** Starts the upload; with no server it fails: the listener gets what = 2 on the main thread. */
    public void start() {
        started = true;
        mainHandler.post(() -> {
            TTVideoUploaderListener l = listener;
            if (started && l != null) {
                l.onNotify(2, TTImageUploader.ERROR_NO_SERVER, new TTVideoInfo());
            }
        });
    }

    public void stop() {
        started = false;
    }

    public void close() {
        started = false;
        listener = null;
    }
}
