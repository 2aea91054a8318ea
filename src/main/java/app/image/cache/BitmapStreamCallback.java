/*
 * Turns a network stream callback into a bitmap callback. A non-null stream is decoded into a
 * Bitmap on the calling thread, and the result is handed to the wrapped BitmapCallback on the main
 * looper. A null stream or a failure hands null to the callback directly on the calling thread.
 */
package app.image.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

import org.jetbrains.annotations.Nullable;

import app.pay.wallet.core.network.StreamCallback;

public final class BitmapStreamCallback implements StreamCallback {
    @Override
    public void onSuccess(@Nullable InputStream inputStream) {
        if (inputStream == null) {
            if (bitmapCallback != null) {
                bitmapCallback.onResult((Bitmap)null);
            }

        } else {
            // Any Throwable from decoding or closing goes out unchecked through rethrow, so an
            // IOException from close leaves without a throws clause.
            try {
                // decodeStream returns null for data it cannot decode, and that null is still
                // delivered, where DownloadCallback treats it as a failure.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    @Override
                    public final void run() {
                        if (bitmapCallback != null) {
                            bitmapCallback.onResult(bitmap);
                        }

                    }
                });
                // The stream is closed only after the decode has read it and delivery has been
                // queued.
                inputStream.close();
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }

        }
    }

    @Override
    public void onFailure() {
        if (bitmapCallback != null) {
            bitmapCallback.onResult((Bitmap)null);
        }

    }

    public BitmapStreamCallback(ImageDownloader.BitmapCallback bitmapCallback) {
        this.bitmapCallback = bitmapCallback;
    }

    /**
     * May be null, so every delivery checks it first.
     */
    public final ImageDownloader.BitmapCallback bitmapCallback;

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged while
        // the compiler sees no checked exception.
        throw (T) thrown;
    }
}
