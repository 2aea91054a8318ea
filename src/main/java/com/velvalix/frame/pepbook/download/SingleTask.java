/*
 * Runs one DownloadInfo through the shared DownloadManger, keyed by its download id, and forwards
 * the manager's callbacks to a DownloadCallback2 listener while writing a state code on the info:
 * 1 when started or waiting, 2 once the manager calls onStart, 4 on pause or cancel, 5 on error.
 * After a finished archive, a ZipTask on TaskExecutor sets 6 when extraction starts and 7 when it
 * ends, then removes the download from PepDownloadManager. The listener may be null; each callback
 * checks it.
 */
package com.velvalix.frame.pepbook.download;

import android.text.TextUtils;

import com.velvalix.frame.download.DownloadManger;
import com.velvalix.frame.download.callback.DownloadCallback;
import com.velvalix.frame.download.data.DownloadData;

import java.io.File;

import k.j0.a.pepbook.PepDownloadManager;
import k.j0.a.pepbook.DownloadCallback2;
import k.j0.a.pepbook.TaskExecutor;
import app.download.zip.ZipTask;
import app.download.zip.ZipTaskListener;

public class SingleTask extends AbsTask<DownloadInfo> {

    public DownloadCallback2 listener;
    public DownloadData downloadData;
    public DownloadManger downloadManger;

    public SingleTask(DownloadInfo info, DownloadCallback2 listener) {
        super(info);
        this.listener = listener;
        downloadManger = DownloadManger.getInstance(PepDownloadManager.getInstance().getContext());

    }

    @Override
    public void start() {
        info.setDownloadState(1);
        if (TextUtils.isEmpty(info.getDirPath())) {
            info.setDirPath(info.getDirPath());
        }
        downloadData = info.createData();
        downloadManger = DownloadManger.getInstance(PepDownloadManager.getInstance().getContext());
        downloadManger.start(downloadData, callback);
    }

    @Override
    public void cancel() {
        info.setDownloadState(4);
        // Cancel and pause both set state 4, so the state alone does not tell them apart.
        downloadManger.cancel(info.getDownloadId());
    }

    @Override
    public void pause() {
        info.setDownloadState(4);
        downloadManger.pause(info.getDownloadId());
    }

    @Override
    public boolean resume() {
        // Returns the manager's answer as is; the state is not changed here and stays 4 until
        // onStart or onWait sets it.
        return downloadManger.resume(info.getDownloadId());
    }

    public DownloadCallback callback = new DownloadCallback() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onError(String msg) {
            info.setDownloadState(5);
            downloadManger.destroy(info.getDownloadId());
            if (listener != null)
                listener.onError(info.getDownloadId(), msg);
        }

        @Override
        public void onFinish(File file) {

            // The listener gets onFinish before extraction starts; the unzip callbacks come later
            // from the ZipTask.
            if (listener != null) listener.onFinish(info.getDownloadId());
            downloadManger.destroy(info.getDownloadId());
            unzip(file);
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onProgress(final long readBytesLength, final long sumBytesLength, final float v, String filePath) {
            // Passes the manager's own progress value v through, unlike GroupTask, which computes
            // a group-wide percentage.
            if (listener != null)
                listener.onProgress(info.getDownloadId(), v, filePath);
        }

        @Override
        public void onStart(final long beforeReadBytesLength, final long sumBytesLength, final float lastProgress) {
            info.setDownloadState(2);
            if (listener != null)
                listener.onStart(info.getDownloadId(), beforeReadBytesLength, sumBytesLength, lastProgress);
        }

        @Override
        public void onWait() {
            info.setDownloadState(1);
            if (listener != null) listener.onWait(info.getDownloadId());
        }

    };
    public void unzip(File file) {
        // Only names ending in .zip, .rar, .7z or .7zip are extracted. Other files get no unzip
        // callbacks and keep state 2.
        if (file.getName().endsWith(".zip") || file.getName().endsWith(".rar") || file.getName().endsWith(".7z") || file.getName().endsWith(".7zip")) {
            ZipTask zipTask = new ZipTask(info.getDownloadId(), file.getAbsolutePath(), file.getParent(), true, new ZipTaskListener() {
                @Override
                public boolean canInterceptZip(String taskId, String zipPath, String outPutDir) {

                    if(listener!=null){
                        // With no listener, the zip is never intercepted.
                        return listener.canInterceptZip(taskId,  zipPath,  outPutDir);
                    }
                    return false;
                }

                @Override
                public void onError(String s, String s1) {
                    // 解压失败
                    TaskExecutor.getInstance().remove(s);

                    // On extraction failure the executor entry is removed, but the state stays 6
                    // and the download record is kept; the message is appended to "UnzipError  msg
                    // is ".
                    if (listener != null) listener.onError(s, "UnzipError  msg is " + s1);
                }

                @Override
                public void onFinish(String s) {
                    // Success sets state 7, tells the listener, then removes the download record
                    // and the executor entry for that id.
                    info.setDownloadState(7);
                    if (listener != null) listener.onUnzipFinish(s);
                    PepDownloadManager.getInstance().deleteDownload(s);
                    TaskExecutor.getInstance().remove(s);
                }

                @Override
                public void onProgress(String s, int i) {
                }

                @Override
                public void onStart(String s) {
                    if (listener != null) listener.onUnzipStart(info.getDownloadId());
                    info.setDownloadState(6);
                }
            });
            // Submitted under the download id, which is also the id given to the ZipTask.
            TaskExecutor.getInstance().submit(info.getDownloadId(), zipTask);
        }
    }
}
