/*
 * Contract for a status screen: the layout to inflate, how to fill it with a message, and default
 * retry settings.
 */
package app.loadstatus;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import org.jetbrains.annotations.NotNull;

/**
 * @description 在LoadStatus中填充布局操作
 */
public interface StatusLayoutProvider {
    @LayoutRes
    int getLayoutId();

    void bindStatus(@NotNull StatusViewHelper viewHelper, @NotNull String msg);

    /**
     * Values LoadStatus falls back on: retry enabled, and -1 meaning no retry view id.
     */
    final class Defaults {
        public static boolean isRetryEnabled(StatusLayoutProvider this$) {
            return true;
        }

        @IdRes
        public static int getRetryViewId(StatusLayoutProvider this$) {
            return -1;
        }
    }
}
