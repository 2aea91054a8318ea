/*
 * A single-file download entry that turns its fields into a DownloadData for the download manager.
 * calcTotal does nothing, so totalSize stays whatever was set, and GroupDownloadInfo adds that
 * value into its sum.
 */
package com.velvalix.frame.pepbook.download;

import android.text.TextUtils;

import com.velvalix.frame.download.data.DownloadData;

import lib.pep.reader.download.DownloadConfig;

public class DownloadInfo extends AbsDownloadInfo {

    public DownloadInfo(String downloadId, String url, String name, String dirPath) {
        super(downloadId, url, name, dirPath);
    }

    public DownloadInfo(String downloadId, String url, String name, String dirPath, int mode) {
        super(downloadId, url, name, dirPath, mode);
    }

    public DownloadInfo(String downloadId) {
        super(downloadId);
    }

    public DownloadData createData() {
        DownloadData data = new DownloadData();
        // An empty or null dirPath falls back to the DownloadConfig download directory.
        data.setPath(TextUtils.isEmpty(dirPath) ? DownloadConfig.getInstance().getDownloadDir() : dirPath);
        data.setUrl(url);
        data.setId(downloadId);
        data.setName(name);
        // Each file is split over four child tasks, fixed here.
        data.setChildTaskCount(4);
        // D_DIRECT (1) maps to type 0; D_302 or any other mode maps to 3.
        data.setType(mode == D_DIRECT ? 0 : 3);
        return data;
    }

    @Override
    public void calcTotal() {

    }
}
