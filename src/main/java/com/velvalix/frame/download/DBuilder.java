/*
 * Collects url, path, name and child task count through chained setters, then build() hands them
 * to the process-wide DownloadManger, whose init replaces the data it will download next.
 */
package com.velvalix.frame.download;

import android.content.Context;

public class DBuilder {
    public Context context;
    public String url;
    public String path;
    public String name;
    public int childTaskCount;

    /**
     * Only this constructor sets the context. It is needed when build() is the first call to
     * create the manager, because the manager's constructor calls getApplicationContext on it.
     */
    public DBuilder(Context context) {
        this.context = context;

    }




    public DownloadManger build() {
        // Every builder gets the same manager back, so the last build() decides the data that
        // start(DownloadCallback) uses.
        DownloadManger downloadManger = DownloadManger.getInstance(context);
        downloadManger.init(url, path, name, childTaskCount);
        return downloadManger;
    }


    public DBuilder childTaskCount(int childTaskCount) {
        this.childTaskCount = childTaskCount;
        return this;
    }

    public DBuilder name(String name) {
        this.name = name;
        return this;
    }

    public DBuilder path(String path) {
        this.path = path;
        return this;
    }

    public DBuilder url(String url) {
        this.url = url;
        return this;
    }

    public DBuilder() {
    }
}
