/*
 * Hands clipboard results and schemes to app callbacks on the main thread, posting a Runnable when
 * called from another thread.
 */
package app.report;

import android.content.ClipData;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;

import app.clipboard.ClipState;
import app.clipboard.ClipboardChecker;
import app.clipboard.DeepLinkDependAccessor;
import app.clipboard.util.ThreadUtils2;

public class LinkDispatcher {
    public static void dispatchClipData(final ClipState state, final String text, final String scheme, final ClipData data) {
        if (ThreadUtils2.isMainThread()) {
            handleClipData(state, data, text, scheme);
        } else {
            ThreadUtils2.runOnMainThread(new Runnable() {
                public void run() {
                    LinkDispatcher.handleClipData(state, data, text, scheme);
                }
            });
        }

    }

    public static void handleClipData(ClipState state, ClipData data, String code, String scheme) {
        boolean callback = false;
        // Valid when there is no state or any one availability flag is set; a state with only
        // hasTextContent true still gives valid=true.
        boolean valid = state == null || state.getClipboardAvailable() || state.getHasPrimaryClip() || state.getHasTextContent();
        IDeepLinkDepend depend = DeepLinkDependAccessor.getDepend();
        if (depend != null) {
            callback = depend.dealWithClipboard(valid, code);
        }

        // Text is removed from the clipboard only when the registered depend reports it dealt with
        // the clipboard and scheme is non-empty; with no depend, nothing is removed.
        if (callback && !TextUtils.isEmpty(scheme)) {
            ClipboardChecker.getInstance().removeMatchingText(scheme, data);
        }

    }

    public static void dispatchSchema(final CallBackForAppLink callback, final String scheme) {
        // A null callback means there is nowhere to deliver, so the scheme is dropped.
        if (callback == null) {
            return;
        }
        if (ThreadUtils2.isMainThread()) {
            callback.dealWithSchema(scheme);
        } else {
            ThreadUtils2.runOnMainThread(new Runnable() {
                public void run() {
                    callback.dealWithSchema(scheme);
                }
            });
        }
    }

}
