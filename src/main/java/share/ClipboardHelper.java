/*
 * Copies plain text to the system clipboard, obtaining the clipboard service through a lookup that
 * retries after preparing a Looper when the first lookup throws.
 */
package share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import lib.social.share.sdk.core.impl.util.Logger;

public class ClipboardHelper {

    public void copyText(Context context, CharSequence label, CharSequence text) {
        ClipboardManager clipboardManager = getClipboardManager(context);
        if (null != clipboardManager) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    /**
     * Returns null when the first lookup throws on a thread that already has a Looper, because no
     * retry is made in that case; copyText then copies nothing.
     */
    public final ClipboardManager getClipboardManager(Context context) {
        ClipboardManager clipboardManager = null;
        try {
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        } catch (Throwable  e) {
            Logger.log("ClipboardHelper", "Can't create handler inside thread that has not called Looper.prepare() ");
            // Retry once the current thread has a Looper
            if (Looper.myLooper() == null) {
                Looper.prepare();
                clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            }
        }
        return clipboardManager;
    }
}
