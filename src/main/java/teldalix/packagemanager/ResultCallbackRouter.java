/*
 * Forwards a task result to the callback registered in PackageManager2.callbacks under the
 * business_name found in the result's extra info. This lets app-log triggered runs share one
 * callback object. Results with no extra info, no business_name, or no registered callback are
 * dropped.
 */
package teldalix.packagemanager;

import com.bytedance.teldalix.api.PackageBuffer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import k.i.core.task.ResultCallback;
import app.datapackage.ErrorCode;

public final class ResultCallbackRouter implements ResultCallback {
    @Override
    public void onResult(@Nullable String taskToken, @NotNull ErrorCode resultCode, @Nullable String errorMessage, @Nullable List<PackageBuffer> packageBuffers, @Nullable JSONObject resultExtInfo) {
        Object businessName = resultExtInfo != null ? resultExtInfo.opt("business_name") : null;
        // The opt value is used as the map key as it is, so the result reaches a callback only
        // when that value equals a registered name.
        ResultCallback callback = businessName != null ? (ResultCallback) PackageManager2.getCallbacks(PackageManager2.instance).get(businessName) : null;
        if (callback != null) {
            callback.onResult(taskToken, resultCode, errorMessage, packageBuffers, resultExtInfo);
        }
    }
}
