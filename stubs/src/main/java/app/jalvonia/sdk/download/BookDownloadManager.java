package app.jalvonia.sdk.download;

import android.content.Context;

import app.jalvonia.util.BookResourceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import k.j0.a.pepbook.DownloadCallback2;

/**
 * Stand-in for the book downloader of the click-read reader SDK (its download and unzip kits exist
 * nowhere in the sources and no registry serves them). It downloads the book's zip over HTTP and
 * unzips it into the reader's base folder, one book at a time, telling the callback in the order the
 * reader's download manager reads it: start, first bytes, progress with speed, download finished,
 * unzipping, done (onCancel2); a failure ends in onError, a stop or delete ends in silence.
 */
public class BookDownloadManager {
    private static final BookDownloadManager INSTANCE = new BookDownloadManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Boolean> running = new ConcurrentHashMap<>();
    private Context context;

    public static BookDownloadManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Object config) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public boolean isDownloading(String bookId) {
        return running.containsKey(bookId);
    }

    public void stopDownload(String bookId) {
        running.remove(bookId);
    }

    public void deleteDownload(String bookId) {
        running.remove(bookId);
        zipFile(bookId).delete();
    }

    public void createDownload(String bookId, String url, DownloadCallback2 callback) {
        running.put(bookId, true);
        executor.execute(() -> {
            try {
                callback.onStart2(bookId);
                File zip = zipFile(bookId);
                if (!download(bookId, url, zip, callback)) return;
                callback.onFinish(bookId);
                File folder = new File(BookResourceUtils.getBasePath());
                if (callback.canInterceptZip(zip.getPath(), folder.getPath(), zip.getName())) return;
                callback.onPause2(bookId);
                unzip(zip, folder);
                zip.delete();
                if (running.containsKey(bookId)) callback.onCancel2(bookId);
            } catch (IOException | RuntimeException e) {
                callback.onError(bookId, String.valueOf(e.getMessage()));
            } finally {
                running.remove(bookId);
            }
        });
    }

    private File zipFile(String bookId) {
        File dir = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(dir, bookId + ".zip");
    }

    /** False when the download was stopped before its end. */
    private boolean download(String bookId, String url, File zip, DownloadCallback2 callback) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) throw new IOException("HTTP " + connection.getResponseCode());
            long total = connection.getContentLengthLong();
            long start = System.currentTimeMillis();
            long current = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                int n;
                callback.onDownloadProgress(bookId, 0, total, 0f);
                while ((n = in.read(buffer)) > 0) {
                    if (!running.containsKey(bookId)) return false;
                    out.write(buffer, 0, n);
                    current += n;
                    long millis = Math.max(1, System.currentTimeMillis() - start);
                    float progress = total > 0 ? current * 100f / total : 0f;
                    callback.onUnzipProgress(bookId, progress, current * 1000 / millis / 1024 + "KB/s");
                }
            }
            return true;
        } finally {
            connection.disconnect();
        }
    }

    private static void unzip(File zip, File folder) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        }
    }
}
