/*
 * Shows short toasts, but only while the current classroom session's quality config flag is on;
 * otherwise the message is dropped.
 */
package app.screenshot;

import android.content.Context;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import classroom.config.ClassroomConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ToastUtil {
    public static final ToastUtil INSTANCE = new ToastUtil();

    public final void showToast(@NotNull Context context, @NotNull String message) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Evaluated on every call, so a change to the session config takes effect on the next
        // toast.
        if (ClassroomConfig.Companion.getSession().getConfig().getQualityConfig()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
