// Stand-in for the TT uploader SDK (com.ss.ttuploader), which no registry serves. There is no upload server here:
// an upload that is started reports failure (what = 2) to its listener on the main thread.
package com.ss.ttuploader;

import android.os.Handler;
import android.os.Looper;

public class TTImageUploader {
    /** The error code passed with a failure: no upload server. */
    public static final long ERROR_NO_SERVER = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TTImageUploaderListener listener;
    private String authorization;
    private String userKey;
    private String imageUploadDomain;
    private int fileRetryCount;
    private int socketNum;
    private int sliceTimeout;
    private int maxFailTime;
    private boolean started;

    public TTImageUploader() {
    }

    /** type: the kind of upload (0 images); the stand-in has one kind. */
    public TTImageUploader(int type) {
    }

    public void setListener(TTImageUploaderListener listener) {
        this.listener = listener;
    }

    public TTImageUploaderListener getListener() {
        return listener;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setImageUploadDomain(String domain) {
        this.imageUploadDomain = domain;
    }

    public String getImageUploadDomain() {
        return imageUploadDomain;
    }

    public void setFileRetryCount(int count) {
        this.fileRetryCount = count;
    }

    public int getFileRetryCount() {
        return fileRetryCount;
    }

    public void setSocketNum(int socketNum) {
        this.socketNum = socketNum;
    }

    public int getSocketNum() {
        return socketNum;
    }

    public void setSliceTimeout(int seconds) {
        this.sliceTimeout = seconds;
    }

    public int getSliceTimeout() {
        return sliceTimeout;
    }

    public void setMaxFailTime(int seconds) {
        this.maxFailTime = seconds;
    }

    public int getMaxFailTime() {
        return maxFailTime;
    }

    public void setOpenBoe(boolean openBoe) {
    }

    public void setEnableHttps(int enable) {
    }

    public void setServerParameter(String parameter) {
    }

    public void setScenesTag(String tag) {
    }

    public void setPreheatUploader(boolean preheat) {
    }

    public void setSliceReTryCount(int count) {
    }

    public void setSliceSize(int size) {
    }

    public void setTranTimeOutUnit(int seconds) {
    }

    public void setMediaDataReader(TTMediaDataReader reader, int fileCount) {
    }

    public void setFilePath(int count, String[] paths) {
    }

    /** Starts the upload; with no server it fails: the listener gets what = 2 on the main thread. */
    public void start() {
        started = true;
        mainHandler.post(() -> {
            TTImageUploaderListener l = listener;
            if (started && l != null) {
                l.onNotify(2, ERROR_NO_SERVER, null);
            }
        });
    }

    /** Lets a preheated uploader (setPreheatUploader) go on with the file set since; with no server it fails like start(). */
    public void allowContinueUpload() {
        start();
    }

    public void stop() {
        started = false;
    }

    public void close() {
        started = false;
        listener = null;
    }
}
