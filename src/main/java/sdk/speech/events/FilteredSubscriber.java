/*
 * Wraps a MessageSubscriber with an array of event types and forwards only messages whose type is
 * in it. The array is kept by reference, so changing it later changes the filter.
 */
package sdk.speech.events;

import com.q.speech.api.model.SpeechMessage;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class FilteredSubscriber implements MessageSubscriber {

    public final int[] events;

    public final MessageSubscriber subscriber;

    public FilteredSubscriber(@NotNull int[] events, @NotNull MessageSubscriber subscriber) {
        Intrinsics.checkNotNullParameter(events, "events");
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        this.events = events;
        this.subscriber = subscriber;
    }

    @Override
    public void onMessage(int type, @NotNull SpeechMessage msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Linear search of the array. For example, events {200, 202} forward type 202 and drop
        // 201, and an empty array forwards nothing.
        if (ArraysKt.contains(this.events, type)) {
            this.subscriber.onMessage(type, msg);
        }
    }

    // A wrapper also equals the subscriber it wraps, so it can be found by that subscriber.
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof MessageSubscriber) {
            if (obj instanceof FilteredSubscriber) {
                // Two wrappers are equal when they hold the same subscriber object, whatever their
                // event lists.
                return obj == this || ((FilteredSubscriber) obj).subscriber == this.subscriber;
            }
            return obj == this.subscriber;
        } else {
            // Anything that is not a subscriber falls back to identity.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Combines the array's contents with the subscriber's hash. For example, events {200} give
        // Arrays.hashCode 231, so the result is 7161 plus h.
        return (Arrays.hashCode(this.events) * 31) + this.subscriber.hashCode();
    }

    public final boolean isSubscriber(@Nullable MessageSubscriber subscriber) {
        // This is an identity check, so a null argument gives false.
        return subscriber != null && subscriber == this.subscriber;
    }
}
