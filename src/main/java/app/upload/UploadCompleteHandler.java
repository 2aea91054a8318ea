/*
 * Receives the items the user picked in the image selector and turns them into uploads. The
 * selector calls invoke with an ImageResult. onResult registers a task per picked item, answers
 * the bridge call with the preview list, then starts the tasks and passes each task's release
 * callback to the optional callback.
 */
package app.upload;

import android.webkit.WebView;

import com.cyrerio.commonbiz.imgselector.model.ImageResult;

import java.util.Iterator;
import java.util.Map;

import app.sdk.bridge.core.model.JsBridgeContext;
import app.bridge.signin.BridgeResultKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UploadCompleteHandler extends Lambda implements Function1 {
    public final WebView webView;
    public final JsBridgeContext bridgeContext;
    public final Function1 callback;

    public final void onResult(@NotNull ImageResult imageResult){
        try {

            Intrinsics.checkNotNullParameter(imageResult, "imageResult");
            // Tasks are registered before the success reply, so every uploadId in the reply
            // already has a task when status events begin.
            JSONArray results = MediaUploadManager.instance.buildUploadResults(imageResult.getImageList(),webView);
            JSONObject response = new JSONObject();
            response.put("result", results);
            BridgeResultKt.callbackSuccessResult(bridgeContext, response);
            // Walks every entry in the shared map, not only those from this pick, and starts each
            // with a dismiss callback for its key. startUpload disposes a task's earlier
            // subscription first.
            Iterator iterator = MediaUploadManager.uploadTasks.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ((MediaUploadTask) entry.getValue()).startUpload(MediaUploadManager.instance.createDismissCallback((String) entry.getKey()));
                Function1 resultCallback = callback;
                if (resultCallback != null) {
                    Unit unit = (Unit) resultCallback.invoke(((MediaUploadTask) entry.getValue()).getReleaseCallback());
                }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public Object invoke(Object value) {
        // The cast requires the selector to pass an ImageResult; any other argument throws
        // ClassCastException.
        onResult((ImageResult)value);
        return  Unit.INSTANCE;
    }

    public UploadCompleteHandler(WebView webView, JsBridgeContext bridgeContext, Function1 callback) {
        // Arity 1, matching the single ImageResult argument.
        super(1);
        this.webView = webView;
        this.bridgeContext = bridgeContext;
        this.callback = callback;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
