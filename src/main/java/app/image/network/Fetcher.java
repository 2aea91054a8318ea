/*
 * Starts a fetch for the context's request and reports the result to the callback.
 */
package app.image.network;

import courseware.producer.ProducerContext;

import org.jetbrains.annotations.NotNull;

public interface Fetcher {
    void fetch(@NotNull ProducerContext producerContext, @NotNull FetchCallback fetchCallback);
}
