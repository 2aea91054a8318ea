/*
 * Opens a PDF file and renders one page at a time into a bitmap the caller supplies, leaving the
 * library calls to the subclass hooks. renderPageAsync runs open file, open page, render and close
 * page as one task on a private HandlerThread and calls back from that thread. Path, descriptor
 * and pageCount persist between tasks, so rendering the same file again skips reopening it.
 */
package app.pdf.render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * io密集型操作要放在子线程
 */
public abstract class AbstractPdfRenderer {
    public int pdfWidth;
    public int pdfHeight;
    /**
     * Set by shutdown from the caller's thread and read on the worker.
     */
    public volatile boolean closed = false;
    public volatile HandlerThread handlerThread;
    public volatile Handler mainHandler;
    public volatile Handler workerHandler;
    public volatile ParcelFileDescriptor descriptor;
    public String tag = "AbsPdfRenderer";
    /**
     * -1 means no open document; openDocumentNative must set it above 0.
     */
    public int pageCount = -1;
    public String path;

    /**
     * Needs a Looper on the calling thread for mainHandler; the worker thread gets the base tag,
     * because subclass constructors set tag only afterwards.
     */
    public AbstractPdfRenderer() {
        mainHandler = new Handler(Looper.myLooper());
        handlerThread = new HandlerThread(tag);
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
    }

    public abstract void openDocumentNative(ParcelFileDescriptor descriptor) throws IOException;

    public abstract void openPageNative(int pageIndex);

    public abstract void renderPageNative(Bitmap bitmap, int pageIndex);

    public abstract void closeDocumentNative();

    public abstract void closePageNative(int pageIndex);


    /**
     * The path arrives as background; bad arguments throw here on the caller's thread, while
     * failures inside the task go to onError.
     */
    public void renderPageAsync(String background, int pageIndex, Bitmap drawable, RenderCallback callback) {
        if (closed) {
            return;
        }
        if (TextUtils.isEmpty(background) || drawable == null) {
            throw new IllegalArgumentException("pdf path == null || drawable == null");
        }
        workerHandler.post(() -> {
            Throwable throwable = null;
            try {
                openFile(background);
                openPage(pageIndex);
                renderPage(drawable, pageIndex);
                closePageNative(pageIndex);
            } catch (Throwable throwable1) {
                throwable = throwable1;
                throwable1.printStackTrace();
            }
            final Throwable ex = throwable;
            // Re-checked so that no callback fires after shutdown, even for a task that was
            // already running.
            if (closed) {
                return;
            }
            if (ex == null) {
                callback.onPageRendered(pageIndex);
            } else {
                callback.onError(ex);
            }
        });
    }

    /**
     * 释放资源, We should release the resources OUTSIDE MAIN THREAD
     */
    public final void destroy() {
        // Errors are logged and swallowed, and a failing step skips the steps after it.
        try {
            long st = SystemClock.uptimeMillis();
            closeDocumentNative();
            if (descriptor != null) {
                descriptor.close();
                descriptor = null;
            }
            if (handlerThread != null) {
                handlerThread.quit();
                handlerThread = null;
            }
            Log.d(tag, "destroy pdf time:" + (SystemClock.uptimeMillis() - st));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final void openFile(String pdfPath) throws Throwable {
        if (closed) {
            return;
        }
        // pageCount is above 0 only after a successful open, so a path whose open failed is
        // reopened on the next call.
        if (pdfPath.equals(path) && pageCount > 0) {
            return;
        }
        this.path = pdfPath;
        // Reset first so that any failure below leaves -1 and defeats the reuse check.
        pageCount = -1;
        final long st = SystemClock.uptimeMillis();
        if (descriptor != null) {
            descriptor.close();
        }
        closeDocumentNative();
        descriptor = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
        pageCount = -1;
        if (descriptor != null) {
            openDocumentNative(descriptor);
        }
        // A document reporting 0 pages also fails here.
        if (pageCount <= 0) {
            throw new RuntimeException(String.format("open file fail, page count:%s!", pageCount));
        }
        Log.d(tag, "open pdf time:" + (SystemClock.uptimeMillis() - st));
    }

    public final void openPage(int pageIndex) {
        if (closed) {
            return;
        }
        // With pageCount 5, indexes 0 to 4 pass and 5 throws; with no document open (-1), index 0
        // throws.
        if (pageIndex >= pageCount) {
            throw new IllegalArgumentException(String.format("open page fail, page index:%s >= page count:%s", pageIndex, pageCount));
        }
        long st = SystemClock.uptimeMillis();
        openPageNative(pageIndex);
        Log.d(tag, "open pdf page: " + pageIndex + " time: " + (SystemClock.uptimeMillis() - st));
    }

    /**
     * @param bitmap 自行创建好, 有需要的话可复用
     */
    public final void renderPage(final Bitmap bitmap, int pageIndex) {
        if (closed) {
            return;
        }
        // Zero means openPageNative has not set the page size yet.
        if (pdfWidth == 0 || pdfHeight == 0) {
            throw new RuntimeException("pdfWidth == 0 || pdfHeight == 0");
        }
        if (bitmap == null || bitmap.isRecycled()) {
            throw new RuntimeException("bitmap == null || bitmap.isRecycled()");
        }
        long st = SystemClock.uptimeMillis();
        // Filled white first, so a reused bitmap keeps nothing of an earlier page.
        bitmap.eraseColor(Color.WHITE);
        renderPageNative(bitmap, pageIndex);
        Log.d(tag, "render pdf time: " + (SystemClock.uptimeMillis() - st));
    }

    public final void shutdown() {
        closed = true;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (workerHandler != null) {
            // Drops the queued tasks, then queues destroy behind any task already in progress.
            workerHandler.removeCallbacksAndMessages(null);
            workerHandler.post(this::destroy);
        }
    }

    /**
     * Invoked on the worker thread, once per task unless closed.
     */
    public interface RenderCallback {
        void onPageRendered(int pageIndex);

        void onError(final Throwable ex);
    }
}
