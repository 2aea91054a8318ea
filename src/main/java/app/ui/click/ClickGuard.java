/*
 * Wraps an OnClickListener and drops clicks that arrive too soon after an accepted one, either for
 * each view separately or across every guard at once. onClick passes the click straight through
 * when the guard is disabled. In global mode it asks the shared Throttle, which checks the static
 * lastGlobalClickTime. Otherwise it checks a timestamp kept in the view's own tag under
 * throttleTagId. Both static fields are shared by every instance, so all guards in global mode
 * block one another.
 */
package app.ui.click;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.IntRange;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

/**
 * 批量处理 OnClickListener
 * 避免每次都需要重新设置标志防重、目前支持以下 2 种模式
 * 1.独立（默认）：视图独立拥有自己的上一次点击时间戳
 * 2.全局：所有控件共享一个点击时间戳，每次点击会更新全局的最后点击时间
 */
public final class ClickGuard implements View.OnClickListener {

    /**
     * Window in milliseconds used by both modes.
     */
    private static final long DEFAULT_THROTTLE_DURATION = 500L;

    /** 全局的上一次点击时间 */
    public static long lastGlobalClickTime;

    public static final Throttle throttle = new Throttle();

    public final View.OnClickListener listener;
    public final int throttleTagId;
    public final boolean globalThrottle;
    public final boolean enabled;

    public ClickGuard(@NotNull View.OnClickListener listener, int throttleTagId, boolean globalThrottle,
                      boolean enabled) {
        this.listener = listener;
        this.throttleTagId = throttleTagId;
        this.globalThrottle = globalThrottle;
        this.enabled = enabled;
    }

    public ClickGuard(@NotNull View.OnClickListener listener) {
        // Uses per-view mode, keeps the timestamp under the uikit_menu_last_click_time tag, and
        // starts enabled.
        this(listener, R.id.uikit_menu_last_click_time, false, true);
    }

    @Override
    public void onClick(@NotNull View v) {
        // A disabled guard neither checks nor records any timestamp.
        if (!enabled) {
            listener.onClick(v);
            return;
        }
        if (globalThrottle) {
            if (throttle.isAllowedGlobally()) {
                listener.onClick(v);
            }
            return;
        }
        if (throttle.isAllowedForView(v, DEFAULT_THROTTLE_DURATION, throttleTagId)) {
            listener.onClick(v);
        }
    }

    public static final class Throttle {

        public Throttle() {}

        /**
         * 判断指定视图是否允许本次点击事件被执行
         *
         * @param view           目标 View
         * @param durationMillis 间隔时间
         * @param throttleTagId  用于存储上次点击时间的 View Tag 键
         * @return true：允许执行本次点击；false：禁止执行本次点击
         */
        public final boolean isAllowedForView(@NotNull View view, @IntRange(from = 0L) long durationMillis,
                                              @IdRes int throttleTagId) {
            long currentTimeMillis = System.currentTimeMillis();
            Object tag = view.getTag(throttleTagId);
            Long lastClickTime = tag instanceof Long ? (Long) tag : null;

            // A missing or non-Long tag counts as 0, so the first click passes. The test is a
            // strict >, so with a stored 1000 a click at 1500 is dropped and one at 1501 passes.
            // The global check uses >= and would accept the click at 1500.
            if (currentTimeMillis - (lastClickTime != null ? lastClickTime : 0L) > durationMillis) {
                // The tag is set only on accepted clicks, so dropped taps do not push the window
                // forward.
                view.setTag(throttleTagId, Long.valueOf(currentTimeMillis));
                return true;
            }

            return false;
        }

        /**
         * 判断整个应用内是否允许本次点击事件被执行
         *
         * @return true：允许执行本次点击；false：禁止执行本次点击
         */
        public final boolean isAllowedGlobally() {
            long currentTimeMillis = System.currentTimeMillis();
            // Here a gap equal to the window passes. Only clicks that pass store the time, so
            // dropped taps do not extend the wait.
            boolean allowedGlobally = currentTimeMillis - lastGlobalClickTime >= DEFAULT_THROTTLE_DURATION;
            if (allowedGlobally) {
                lastGlobalClickTime = currentTimeMillis;
            }
            return allowedGlobally;
        }
    }
}
