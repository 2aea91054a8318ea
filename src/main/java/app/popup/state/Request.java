/*
 * Wraps a RequestController with a timestamp and a RequestConfig so requests can sit in priority
 * queues and be shown on an activity. Showing, dismissing, isShowing and canShow forward to the
 * controller. Equality and hashCode combine time, config and controller, so two requests with the
 * same three values count as one when a queue removes by equality.
 */
package app.popup.state;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Request implements Comparable<Request>, Showable {

    public long time;

    public RequestConfig config;

    public RequestController controller;

    public final long getDelay() {
        this.config.getTimeMillis();
        throw null;
    }

    public final boolean canShow() {
        return this.controller.canShow();
    }

    @Override
    @NotNull
    public String toString() {
        return "time: " + this.time + " , controller: " + this.controller;
    }

    public final void show(@NotNull FragmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.controller.show(activity);
    }

    public final void dismiss() {
        this.controller.dismiss();
    }

    @Override
    public boolean isShowing() {
        return this.controller.isShowing();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Request)) {
            return false;
        } else {
            Request otherRequest = (Request) other;
            return this.time == otherRequest.time
                    && Intrinsics.areEqual(this.config, otherRequest.config)
                    && Intrinsics.areEqual(this.controller, otherRequest.controller);

        }
    }

    @Override
    public int compareTo(@NotNull Request other) {
        this.config.getPriority();
        throw null;
    }

    @Override
    public int hashCode() {
        // With time hash t, config hash c and controller hash k the result is (t*31 + c)*31 + k. A
        // null config or controller adds 0, matching equals, which treats two nulls as equal.
        int timeHash = Long.hashCode(this.time);
        RequestConfig config = this.config;
        int result = (config != null ? config.hashCode() : 0) + timeHash * 31;
        RequestController controller = this.controller;
        return result * 31 + (controller != null ? controller.hashCode() : 0);
    }
}
