package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the outside downloader SDK (a download engine no registry serves). A download is
 * given its id (from url and save path) and runs for real on a background thread: an HTTP GET over
 * java.net into savePath/name (written to a ".part" file first, renamed when complete). The listener
 * hears start, progress (each 64 KiB), success or failure (BaseException: the HTTP status for a
 * non-2xx answer, 1 for an I/O error); a main-thread listener hears them on the main looper, a
 * sub-thread listener on the download thread. pause holds the transfer until resume; cancel stops it.
 */
public final class Downloader {
    private static final Downloader INSTANCE = new Downloader();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Running downloads by id: their pause and cancel state. */
    private final Map<Integer, Control> running = new ConcurrentHashMap<>();

    private Downloader() {
    }

    public static Downloader getInstance(Context context) {
        return INSTANCE;
    }

    public static Task with(Context context) {
        return new Task();
    }

    public int getDownloadId(String url, String savePath) {
        return (String.valueOf(url) + "|" + savePath).hashCode();
    }

    public void cancel(int downloadId) {
        Control control = running.get(downloadId);
        if (control != null) {
            control.cancel();
        }
    }

    public void pause(int downloadId) {
        Control control = running.get(downloadId);
        if (control != null) {
            control.setPaused(true);
        }
    }

    public void resume(int downloadId) {
        Control control = running.get(downloadId);
        if (control != null) {
            control.setPaused(false);
        }
    }

    /** Pause and cancel state of one running download. */
    private static final class Control {
        private boolean paused;
        private boolean canceled;

        synchronized void setPaused(boolean paused) {
            this.paused = paused;
            notifyAll();
        }

        synchronized void cancel() {
            canceled = true;
            notifyAll();
        }

        /** Waits while paused; false once canceled. */
        synchronized boolean proceed() throws InterruptedException {
            while (paused && !canceled) {
                wait();
            }
            return !canceled;
        }
    }

    /** One download being set up. */
    public static final class Task {
        private String url;
        private String name;
        private String savePath;
        private IDownloadListener listener;
        private boolean mainThread;

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task name(String name) {
            this.name = name;
            return this;
        }

        public Task savePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        /**
         * The count is ignored in this stub: a failed download goes straight to onFailed, and
         * onRetry is never called, whereas the SDK's retryCount sets how many times a failed
         * download is retried.
         */
        public Task retryCount(int retryCount) {
            return this;
        }

        public Task mainThreadListener(IDownloadListener listener) {
            this.listener = listener;
            this.mainThread = true;
            return this;
        }

        public Task subThreadListener(IDownloadListener listener) {
            this.listener = listener;
            this.mainThread = false;
            return this;
        }

        public int download() {
            final int id = INSTANCE.getDownloadId(url, savePath);
            final DownloadInfo info = new DownloadInfo(id, url, name, savePath);
            final Control control = new Control();
            INSTANCE.running.put(id, control);
            EXECUTOR.execute(() -> run(info, control));
            return id;
        }

        private void notify(Runnable call) {
            if (listener == null) {
                return;
            }
            if (mainThread) {
                MAIN.post(call);
            } else {
                call.run();
            }
        }

        private void run(DownloadInfo info, Control control) {
            notify(() -> listener.onStart(info));
            File target = new File(savePath, name);
            File part = new File(savePath, name + ".part");
            HttpURLConnection connection = null;
            try {
                File dir = new File(savePath);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new BaseException(1, "cannot make " + dir);
                }
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                int status = connection.getResponseCode();
                if (status < 200 || status >= 300) {
                    throw new BaseException(status, "HTTP " + status + " for " + url);
                }
                info.setTotalBytes(connection.getContentLengthLong());
                long done = 0L;
                long reported = 0L;
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        if (!control.proceed()) {
                            part.delete();
                            notify(() -> listener.onCanceled(info));
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        info.setCurBytes(done);
                        if (done - reported >= 64 * 1024) {
                            reported = done;
                            notify(() -> listener.onProgress(info));
                        }
                    }
                }
                if (target.exists()) {
                    target.delete();
                }
                if (!part.renameTo(target)) {
                    throw new BaseException(1, "cannot move the download to " + target);
                }
                notify(() -> listener.onProgress(info));
                notify(() -> listener.onSuccessed(info));
            } catch (BaseException e) {
                part.delete();
                notify(() -> listener.onFailed(info, e));
            } catch (Exception e) {
                part.delete();
                BaseException failure = new BaseException(1, String.valueOf(e.getMessage()));
                failure.initCause(e);
                notify(() -> listener.onFailed(info, failure));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                INSTANCE.running.remove(info.getId(), control);
            }
        }
    }
}
