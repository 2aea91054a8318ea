package sdk.reader.frame.download;

import k.j0.a.pepbook.DownloadCallback2;

/**
 * Stand-in for the reader SDK's download of its native libraries of the click-read reader engine (its SDK and native reader exist nowhere in
 * the sources and no registry serves them). No download server: each download ends at once in onError.
 */
public class ResDownloadManager {
    private static final ResDownloadManager INSTANCE = new ResDownloadManager();

    public static ResDownloadManager getInstance() {
        return INSTANCE;
    }

    public void createDownload(String id, String url, DownloadCallback2 callback) {
        if (callback != null) {
            callback.onError(id, "no download service");
        }
    }
}
