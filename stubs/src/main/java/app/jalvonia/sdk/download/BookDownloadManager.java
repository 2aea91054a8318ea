package app.jalvonia.sdk.download;

import android.content.Context;

import k.j0.a.pepbook.DownloadCallback2;

/**
 * Stand-in for the book downloader of the click-read reader SDK (its download and unzip kits exist
 * nowhere in the sources and no registry serves them). No download server: each download ends at
 * once in onError, and none is running.
 */
public class BookDownloadManager {
    private static final BookDownloadManager INSTANCE = new BookDownloadManager();
    private Context context;

    public static BookDownloadManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Object config) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public boolean isDownloading(String bookId) {
        return false;
    }

    public void stopDownload(String bookId) {
    }

    public void deleteDownload(String bookId) {
    }

    public void createDownload(String bookId, String url, DownloadCallback2 callback) {
        if (callback != null) {
            callback.onError(bookId, "no download service");
        }
    }
}
