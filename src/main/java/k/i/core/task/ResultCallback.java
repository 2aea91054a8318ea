/*
 * Receives a task outcome: its token, a non-null ErrorCode, and an optional message, package
 * buffers and JSON data. BridgeImpl calls it with either a real result or a timeout result.
 */
package k.i.core.task;

import com.bytedance.teldalix.api.PackageBuffer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.datapackage.ErrorCode;

public interface ResultCallback {
    void onResult(@Nullable String taskToken, @NotNull ErrorCode resultCode, @Nullable String errorMessage, @Nullable List<PackageBuffer> packageBuffers, @Nullable JSONObject data);
}
