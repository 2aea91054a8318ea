/*
 * Handles denial of the storage permission that a file chooser request asks for. A single shared
 * Function1 instance casts its argument to PermissionResult. It answers the WebView's pending file
 * callback, held by BrowserActivity, with null, which cancels the upload. It then clears that
 * stored callback so it cannot be answered twice.
 */
package app.webview.wrapper;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.web.page.BrowserActivity;

import app.dialog4.PermissionResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PermissionDeniedCallback extends Lambda implements Function1 {
    /**
     * Shared instance; it keeps no state of its own.
     */
    public static final PermissionDeniedCallback INSTANCE = new PermissionDeniedCallback();

    public PermissionDeniedCallback() {
        super(1);
    }

    public final void onDenied(@NotNull PermissionResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.i("WebviewWrapper", "WebviewWrapper checkSelectPermission onDenied");
        ValueCallback<Uri[]> fileUploadCallback = BrowserActivity.companion.getFileCallback();
        if (fileUploadCallback != null) {
            fileUploadCallback.onReceiveValue(null);
        }
        BrowserActivity.companion.setFileCallback(null);
    }

    @Override
    public Object invoke(Object result) {
        this.onDenied((PermissionResult) result);
        return Unit.INSTANCE;
    }
}
