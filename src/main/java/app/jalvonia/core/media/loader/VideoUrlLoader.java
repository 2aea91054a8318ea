package app.jalvonia.core.media.loader;

import android.net.Uri;

import app.jalvonia.core.media.callback.HttpErrorListener;

/**
 * Checks a video address before the player takes it: an http(s), file or content address is
 * handed back as playable; an empty one is a failure and any other an error.
 */
public class VideoUrlLoader {

    public void load(Object tag, String url, HttpErrorListener listener) {
        if (listener == null) {
            return;
        }
        if (url == null || url.trim().isEmpty()) {
            listener.onFailure();
            return;
        }
        String scheme = Uri.parse(url).getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme) || "content".equals(scheme)) {
            listener.onSuccess(url);
        } else {
            listener.onError("invalid_url", url);
        }
    }
}
