/*
 * Plain holder for one queued deep link: its URI, whether it came from the clipboard, and the
 * callback to notify, which setCallback can replace or clear.
 */
package app.clipboard;

import android.net.Uri;

import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;

public class PendingDeepLink {
    public Uri uri;
    public boolean fromClipboard;
    public CallBackForAppLink callback;

    public PendingDeepLink(Uri uri, boolean fromClipboard, CallBackForAppLink callback) {
        this.uri = uri;
        this.fromClipboard = fromClipboard;
        this.callback = callback;
    }

    public CallBackForAppLink getCallback() {
        return callback;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isFromClipboard() {
        return fromClipboard;
    }

    public void setCallback(CallBackForAppLink callback) {
        this.callback = callback;
    }
}
