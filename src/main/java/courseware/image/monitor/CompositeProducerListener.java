/*
 * Fans every producer callback out to a list of registered listeners, so the pipeline can report
 * to one listener object while several monitors receive the events. Listeners are called in the
 * order they were added. A listener equal to one already present is not added twice, and there is
 * no way to remove one.
 */
package courseware.image.monitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import courseware.producer.ImageRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeProducerListener implements ProducerListener {
    public final List<ProducerListener> listeners = new ArrayList<>();
    public final void addListener(@NotNull ProducerListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // contains compares with equals, so two distinct listener objects that compare equal count
        // as duplicates.
        if (this.listeners.contains(listener) ^ true) {
            this.listeners.add(listener);
        }

    }

    @Override
    public void onProducerFinish(@NotNull ImageRequest request, @NotNull String producerName, @Nullable Map<String, String> extra) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(producerName, "producerName");
        // The list is a plain ArrayList, so adding a listener while this loop runs can make the
        // iterator throw ConcurrentModificationException. An exception thrown by one listener also
        // skips every listener after it.
        Iterator<ProducerListener> iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            ProducerListener listener = iterator.next();
            listener.onProducerFinish(request, producerName, extra);
        }

    }

    @Override
    public void onProducerFailure(@NotNull ImageRequest request, @NotNull String producerName, @Nullable Throwable throwable, @Nullable Map<String, String> extra) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(producerName, "producerName");
        Iterator<ProducerListener> iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            ProducerListener listener = iterator.next();
            listener.onProducerFailure(request, producerName, throwable, extra);
        }

    }

    @Override
    public void onProducerEvent(@NotNull ImageRequest request, @NotNull String producerName, @Nullable Map<String, String> extra) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(producerName, "producerName");
        // Events are forwarded as well, so a listener that keeps only the interface's default
        // method ignores them.
        Iterator<ProducerListener> iterator = this.listeners.iterator();

        while(iterator.hasNext()) {
            ProducerListener listener = iterator.next();
            listener.onProducerEvent(request, producerName, extra);
        }

    }
}
