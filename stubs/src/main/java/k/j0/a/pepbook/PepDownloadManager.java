package k.j0.a.pepbook;

/**
 * Stand-in for the pepbook downloader (books as zipped PDFs) of the click-read reader engine (its SDK and native reader exist nowhere in
 * the sources and no registry serves them). No download server: each download ends at once in onError.
 */
public class PepDownloadManager {
    private static final PepDownloadManager INSTANCE = new PepDownloadManager();

    public static PepDownloadManager getInstance() {
        return INSTANCE;
    }

    public void createDownload(String bookId, String url, DownloadCallback2 callback) {
        if (callback != null) {
            callback.onError(bookId, "no download service");
        }
    }
}
