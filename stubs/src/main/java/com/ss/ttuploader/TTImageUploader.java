// Stand-in for the TT uploader SDK (com.ss.ttuploader), which no registry serves. An image upload sends each file
// to the upload domain it is given (a host, reached over https, or a URL such as the stand-in server's):
// POST <domain>/upload with the file as body and the token as Authorization; the answer {"key": ...} is the
// file's key. The listener hears, on the main thread, what = 3 with each file's key, then 0; a missing file
// or a refused upload ends in what = 2.
package com.ss.ttuploader;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TTImageUploader {
    /** The error code passed with a failure: the upload did not go through. */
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
    private String[] filePaths = new String[0];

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
        this.filePaths = paths == null ? new String[0] : paths;
    }

    /** Starts the upload of the files set; a missing file fails at once, the sending runs on a thread of its own. */
    public void start() {
        started = true;
        for (String path : filePaths) {
            if (path == null || !new File(path).isFile()) {
                notifyListener(2, ERROR_NO_SERVER, null);
                return;
            }
        }
        String[] paths = filePaths;
        new Thread(() -> {
            try {
                for (int i = 0; i < paths.length; i++) {
                    TTImageInfo info = new TTImageInfo();
                    info.mImageToskey = send(paths[i]);
                    info.mImageUri = info.mImageToskey;
                    info.mFileIndex = i;
                    notifyListener(3, i, info);
                }
                notifyListener(0, 0, null);
            } catch (Exception e) {
                notifyListener(2, ERROR_NO_SERVER, null);
            }
        }, "TTImageUploader").start();
    }

    /** Sends one file to the upload domain and answers the key the server gives it. */
    private String send(String path) throws Exception {
        String base = imageUploadDomain.contains("://") ? imageUploadDomain : "https://" + imageUploadDomain;
        HttpURLConnection connection = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + "/upload").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(sliceTimeout * 1000);
        connection.setReadTimeout(sliceTimeout * 1000);
        connection.setRequestProperty("Authorization", authorization);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(Files.readAllBytes(new File(path).toPath()));
        }
        if (connection.getResponseCode() != 200) {
            throw new IllegalStateException("upload refused: " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("key");
        }
    }

    private void notifyListener(int what, long parameter, TTImageInfo info) {
        mainHandler.post(() -> {
            TTImageUploaderListener l = listener;
            if (started && l != null) {
                l.onNotify(what, parameter, info);
            }
        });
    }

    /** Lets a preheated uploader (setPreheatUploader) go on with the file set since, as start() does. */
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
