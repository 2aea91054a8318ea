/*
 * Singleton helper that shows a short Android toast with the given text and does nothing when the
 * context is null, so callers need no null check of their own.
 */
package app.imageselector;

import android.content.Context;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Toast 工具
 */
public final class ToastUtils {

    private ToastUtils() { }

    @NotNull
    public static final ToastUtils INSTANCE = new ToastUtils();

    public void show(@Nullable Context context, @NotNull String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
