/*
 * Wraps an OnClickListener so that clicks too close together are dropped before they reach it. In
 * per-view mode, the last accepted time is stored as a Long in a view tag and compared against a
 * 500 ms window. In global mode, a single static timestamp is shared by every guard using that
 * mode, so one accepted click blocks all of them for 500 ms. Only accepted clicks update the
 * stored times.
 */
package app.style;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.IntRange;

import com.belnodex.edu.ei.R;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClickGuard implements View.OnClickListener {
    public final int clickTagId;

    public final View.OnClickListener listener;


    public final boolean useGlobalThrottle;

    /**
     * A single stateless helper shared by all instances.
     */
    public static final ClickThrottle throttle = new ClickThrottle(null);

    /**
     * One timestamp for the whole process, shared by every guard in global mode. It starts at 0,
     * so the first click always passes.
     */
    public static long lastGlobalClickTime;

    public static final class ClickThrottle {
        public ClickThrottle() {
        }

        // Fills in the default duration and tag id for the arguments flagged in mask.
        public static boolean isClickAllowed$default(ClickThrottle clickThrottle, View view, long duration, int tag, int mask, Object marker) {
            return clickThrottle.isClickAllowed(view, (mask & 2) != 0 ? 500L : duration, (mask & 4) != 0 ? R.id.last_click_time : tag);
        }

        public ClickThrottle(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @JvmOverloads
        public final boolean isClickAllowed(@NotNull View view, @IntRange(from = 0) long duration, @IdRes int tag) {
            Intrinsics.checkParameterIsNotNull(view, "target");
            long currentTime = System.currentTimeMillis();
            // A missing tag, or one that is not a Long, counts as time 0, so the first click on a
            // view is allowed.
            Object obj = view.getTag(tag);
            if (!(obj instanceof Long)) {
                obj = null;
            }
            Long lastTime = (Long) obj;
            // The comparison is strict. With a last time of 1000 and a duration of 500, a click at
            // 1400 or 1500 is rejected, and one at 1501 passes.
            boolean isAllowed = currentTime - (lastTime != null ? lastTime.longValue() : 0L) > duration;
            if (isAllowed) {
                // Rejected clicks leave the tag unchanged, so the window is measured from the last
                // accepted click.
                view.setTag(tag, Long.valueOf(currentTime));
            }
            return isAllowed;
        }

        @JvmStatic
        public final boolean isGlobalClickAllowed() {
            long currentTime = System.currentTimeMillis();
            // This uses >=, and only accepted clicks update the timestamp, so rejected taps do
            // not extend the wait.
            boolean isAllowed = currentTime - ClickGuard.lastGlobalClickTime >= 500;
            if (isAllowed) {
                ClickGuard.lastGlobalClickTime = currentTime;
            }
            return isAllowed;
        }
    }

    /**
     * Mask bit 2 picks R.id.flat_button_last_click_time, which differs from the
     * R.id.last_click_time default in isClickAllowed$default, so the two defaults keep separate
     * timestamps. Bit 4 makes the throttle per-view.
     */
    public ClickGuard(View.OnClickListener listener, int clickTagId, boolean useGlobalThrottle, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(listener, (mask & 2) != 0 ? R.id.flat_button_last_click_time : clickTagId, (mask & 4) != 0 ? false : useGlobalThrottle);
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        // Global mode ignores clickTagId. Per-view mode always uses a fixed 500 ms window.
        if (this.useGlobalThrottle) {
            if (throttle.isGlobalClickAllowed()) {
                this.listener.onClick(view);
            }
        } else if (throttle.isClickAllowed(view, 500L, this.clickTagId)) {
            this.listener.onClick(view);
        }
    }

    /**
     * The listener must be non-null; the tag id must be a valid view tag key for the per-view mode
     * to work.
     */
    @JvmOverloads
    public ClickGuard(@NotNull View.OnClickListener listener, int clickTagId, boolean useGlobalThrottle) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
        this.clickTagId = clickTagId;
        this.useGlobalThrottle = useGlobalThrottle;
    }
}
