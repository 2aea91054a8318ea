/*
 * Downloads a GroupDownloadInfo's entries one at a time through the shared DownloadManger. index
 * marks the current entry: downItem starts it, and the finish or error callback advances index and
 * calls downItem again, until the list is exhausted, the group is deleted from PepDownloadManager
 * and the listener gets onFinish. Each finished file goes to a ZipTask for extraction, and
 * progress is reported for the whole group as bytes done over total.
 */
package com.velvalix.frame.pepbook.download;

import com.velvalix.frame.download.DownloadManger;
import com.velvalix.frame.download.Utils;
import com.velvalix.frame.download.callback.DownloadCallback;
import com.velvalix.frame.download.data.DownloadData;

import java.io.File;
import java.util.List;

import k.j0.a.pepbook.PepDownloadManager;
import k.j0.a.pepbook.DownloadCallback2;
import k.j0.a.pepbook.TaskExecutor;
import app.download.zip.ZipTask;

public class GroupTask extends AbsTask<GroupDownloadInfo> {


    public DownloadManger downloadManger;
    public volatile List<DownloadInfo> groupList;
    public int index;
    public long total;
    public DownloadData downloadData;
    public DownloadInfo currentInfo;

    public GroupDownloadListener listener;
    /**
     * Bytes of finished items, grown by lastFileSize in onFinish; failed items add nothing.
     */
    public volatile long currentLen = 0L;
    public int lastFileSize;

    public GroupTask(GroupDownloadInfo info, GroupDownloadListener listener) {
        super(info);
        groupList = info.getDownloadInfos();
        this.listener = listener;
        index = 0;
        // If the group sum is 0, onStart replaces it with the first file's size.
        total = info.getTotalSize();
        downloadManger = DownloadManger.getInstance(PepDownloadManager.getInstance().getContext());
    }

    @Override
    public void start() {

        if (listener != null)
            listener.onStart(info.getDownloadId(), 0, total,0);
        downItem();
    }


    @Override
    public void cancel() {
        info.setDownloadState(0);
        if (currentInfo != null) {
            // The file in flight is cancelled and destroyed by its URL, while onFinish destroys it
            // by the download id.
            downloadManger.cancel(currentInfo.getUrl());
            downloadManger.destroy(currentInfo.getUrl());
        }
        PepDownloadManager.getInstance().deleteDownload(info.getDownloadId());
    }

    @Override
    public void pause() {

    }

    @Override
    public boolean resume() {
        return false;
    }

    public void downItem() {
        if (index < groupList.size()) {
            currentInfo = groupList.get(index);
            // Nothing starts when the listener is null or modifyUrl returns true;
            // download(DownloadInfo) starts a given entry with the same callback.
            if (listener != null && !listener.modifyUrl(currentInfo, this)) {
                downloadData = currentInfo.createData();
                downloadManger.start(downloadData, downloadListener);
            }

        } else {
            //下载完成
            PepDownloadManager.getInstance().deleteDownload(info.getDownloadId());
            if (listener != null)
                listener.onFinish(info.getDownloadId());
        }
    }


    public void next() {
        index++;
        downItem();
    }

    public void download(DownloadInfo info) {
        this.currentInfo = info;
        downloadData = this.currentInfo.createData();
        downloadManger.start(downloadData, downloadListener);
    }

    public void unzip(File file) {
        ZipTask zipTask = new ZipTask(currentInfo.getDownloadId(),file.getAbsolutePath(), file.getParentFile().getAbsolutePath(),true);
        TaskExecutor.getInstance().submit(currentInfo.getDownloadId(), zipTask);
    }

    public DownloadCallback downloadListener = new DownloadCallback() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(String msg) {
            // A failed item is skipped: index moves on and the next entry still downloads.
            index++;
            if (listener != null)
                listener.onError(info.getDownloadId(), msg);
            downItem();
        }

        @Override
        public void onFinish(File file) {
            // unzip runs before downItem because downItem replaces currentInfo, which unzip reads
            // for its id.
            unzip(file);
            index++;
            downloadManger.destroy(downloadData.getId());
            currentLen = currentLen + lastFileSize;
            downItem();
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onProgress(long readBytesLength, long sumBytesLength, float v, String filePath) {
            if(listener==null)
                return;
            // E.g. after a 100-byte file, with 40 bytes of the next file read and a total of 300,
            // getPercentage gets 140 and 300.
            float _progress = Utils.getPercentage(currentLen + readBytesLength, total);
            listener.onProgress(info.getDownloadId(),  _progress,filePath);
        }

        @Override
        public void onStart(long beforeReadBytesLength, long sumBytesLength, float lastProgress) {
            //单个下载开始回调当前文件的大小

            lastFileSize = (int) sumBytesLength;
            // lastFileSize above holds the size cast to int, so sizes past Integer.MAX_VALUE lose
            // their high bits.
            if (total == 0)
                total = sumBytesLength;
        }

        @Override
        public void onWait() {
        }
    };


    public interface GroupDownloadListener extends DownloadCallback2 {

        boolean modifyUrl(DownloadInfo downloadInfo, GroupTask task);
    }
}
