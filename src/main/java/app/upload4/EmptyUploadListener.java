/*
 * Gives every UploadListener callback an empty body, so it can be passed wherever upload events
 * may be ignored. It keeps no state, and its only work is rejecting null arguments on the two
 * callbacks that take objects.
 */
package app.upload4;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 空上传监听器实现
 * 
 * 功能说明：
 * - 提供UploadListener接口的默认空实现
 * 
 */
public class EmptyUploadListener implements UploadListener {
    
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long progress) {
    }

    @Override
    public void onCancelled(boolean userCancel) {
    }

    @Override
    public void onFailure(@NotNull String uploadEvent) {
        // Throws if a Java caller passes null; otherwise the event is dropped.
        Intrinsics.checkNotNullParameter(uploadEvent, "uploadEvent");
    }

    @Override
    public void onSuccess(@NotNull UploadResult result, @NotNull String uploadEvent) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(uploadEvent, "uploadEvent");
    }

    @Override
    public void onCompleted(boolean isSuccess) {
    }
}
