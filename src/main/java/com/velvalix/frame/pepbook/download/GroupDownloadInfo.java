/*
 * A download entry built from child DownloadInfo entries.
 */
package com.velvalix.frame.pepbook.download;

import java.util.List;

public class GroupDownloadInfo extends AbsDownloadInfo {


    public GroupDownloadInfo(String downloadId) {
        super(downloadId);
    }

    public List<DownloadInfo> downloadInfos;


    public List<DownloadInfo> getDownloadInfos() {
        return downloadInfos;
    }


    public void setDownloadInfos(List<DownloadInfo> downloadInfos) {
        this.downloadInfos = downloadInfos;
        calcTotal();
    }

    @Override
    public void calcTotal() {
        // Sums only while totalSize is 0 and skips null children; e.g. children of 100 and 250
        // bytes give 350, and a later setDownloadInfos keeps 350.
        if (getTotalSize() == 0 && downloadInfos != null) {
            for (AbsDownloadInfo info : downloadInfos) {
                if (info != null) {
                    info.calcTotal();
                    setTotalSize(getTotalSize() + info.getTotalSize());
                }
            }
        }
    }
}
