/*
 * Starts an HTTP fetch for an image URL and bridges the response stream to a BitmapCallback
 * through BitmapStreamCallback.
 */
package app.image.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import org.jetbrains.annotations.Nullable;

import okhttp3.HttpUrl;
import app.pay.wallet.core.network.HttpClient;

public final class ImageDownloader {
    public final void download(@Nullable String url, @Nullable BitmapCallback callback) {
        // An empty URL, or one that OkHttp's HttpUrl cannot parse, returns silently without ever
        // calling the callback, so that load ends with no result.
        if (!TextUtils.isEmpty(url)) {
            if (HttpUrl.parse(url) != null) {
                HttpClient.request(url, new BitmapStreamCallback(callback), true);
            }
        }

    }

    public interface BitmapCallback {
        void onResult(@Nullable Bitmap bitmap);
    }
}
