package app.image.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import org.jetbrains.annotations.Nullable;

import s.v_2;
import sdk.pay.base.common.net.HttpClient;

public final class ImageDownloader {
    public final void download(@Nullable String url, @Nullable BitmapCallback callback) {
        if (!TextUtils.isEmpty(url)) {
            // The request is made only when v_2.d returns non-null. Otherwise, as with an empty
            // URL, the callback is never invoked.
            if (v_2.d(url) != null) {
                HttpClient.request(url, new BitmapStreamCallback(callback), true);
            }
        }

    }

    public interface BitmapCallback {
        void onResult(@Nullable Bitmap bitmap);
    }
}
