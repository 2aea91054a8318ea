package com.bytedance.eh.onlineclass.wrapper.widget.toast;

import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The toasts of the online class screens; ServiceLocator gives OnlineClassToastImpl, or
 * OnlineClassToastNoop where the online class is off.
 */
public interface IOnlineClassToast {

    /**
     * duration is Toast.LENGTH_SHORT or LENGTH_LONG; gravity an android.view.Gravity value.
     */
    void showToast(@NotNull String text, int duration, int gravity);

    void showToast(@StringRes int resId, int duration, int gravity);

    default void showToast(@NotNull String text) {
        showToast(text, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    default void showToast(@StringRes int resId) {
        showToast(resId, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    /**
     * The default arguments for Java callers: bit 2 of mask takes the default duration
     * (LENGTH_SHORT), bit 4 the default gravity (CENTER).
     */
    final class ToastDefaults {
        private ToastDefaults() {
        }

        public static void showToastWithDefaults(@NotNull IOnlineClassToast toast, @NotNull String text, int duration, int gravity, int mask, @Nullable Object marker) {
            toast.showToast(text, (mask & 2) != 0 ? Toast.LENGTH_SHORT : duration, (mask & 4) != 0 ? Gravity.CENTER : gravity);
        }

        public static void showToastWithDefaults(@NotNull IOnlineClassToast toast, @StringRes int resId, int duration, int gravity, int mask, @Nullable Object marker) {
            toast.showToast(resId, (mask & 2) != 0 ? Toast.LENGTH_SHORT : duration, (mask & 4) != 0 ? Gravity.CENTER : gravity);
        }
    }
}
