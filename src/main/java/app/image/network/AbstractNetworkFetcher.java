/*
 * Runs a subclass-supplied stream opener on a lazily created thread pool and reports the outcome
 * to a FetchCallback. fetch submits doFetch to the pool and gives the producer context a
 * FutureCancellable, so the lifecycle can cancel the pending task. doFetch opens the request URL
 * through openStream and passes the stream and its length, or -1, to onResponse. Missing streams
 * and exceptions go to onFailure instead. The stream is closed after the callback returns.
 */
package app.image.network;

import app.thread2.NamedThreadFactory;
import courseware.producer.ProducerContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public abstract class AbstractNetworkFetcher implements Fetcher {
    /**
     * The factory runs on the first getExecutor call, and the lazy field belongs to each instance,
     * so every fetcher instance gets its own pool.
     */
    public final Lazy executor$delegate = LazyKt.lazy(ExecutorFactory.INSTANCE);
    public static final KProperty[] $$delegatedProperties;

    static {
        PropertyReference1Impl executorProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AbstractNetworkFetcher.class), "executor", "getExecutor()Ljava/util/concurrent/ExecutorService;");
        Reflection.property1(executorProperty);
        $$delegatedProperties = new KProperty[]{executorProperty};
    }

    @Override
    public void fetch(@NotNull final ProducerContext producerContext, @NotNull final FetchCallback fetchCallback) {
        final Future<?> future = getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                doFetch(producerContext, fetchCallback);
            }

        });
        // Cancelling through this hook only works while the task has not finished; a task that is
        // already done gets no onCancel.
        producerContext.setProgressListener(new FutureCancellable(future, fetchCallback));
    }

    public final void doFetch(ProducerContext producerContext, FetchCallback fetchCallback) {
        InputStream stream = null;
        try {
            try {
                // openStream may return null, or a pair whose stream is null; both cases end in
                // onFailure with a generic exception.
                Pair<InputStream, Long> result = openStream(producerContext.request().getUrl());
                if (result != null) {
                    stream = result.getFirst();
                }
                if (stream == null) {
                    fetchCallback.onFailure(new Exception("fetch"));
                } else {
                    InputStream inputStream = stream;
                    // A missing length becomes -1, so callbacks must treat -1 as "length unknown".
                    Long length = result != null ? result.getSecond() : null;
                    fetchCallback.onResponse(inputStream, length != null ? length.longValue() : -1);
                }
            } catch (Exception e) {
                // Any Exception from openStream or from onResponse itself, including IOException,
                // is reported here, so onFailure can follow a partly handled response.
                fetchCallback.onFailure(e);
            }
        } catch (Throwable t) {
            // Only non-Exception throwables such as Errors reach this block; the stream is closed
            // and the throwable is rethrown to the pool thread.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            throw t;
        }
        // The stream is closed as soon as the callback returns, so onResponse must finish reading
        // it synchronously.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Returns the body stream with its content length, or null when nothing can be opened; it may
     * throw, which doFetch reports as a failure.
     */
    @Nullable
    public abstract Pair<InputStream, Long> openStream(@NotNull String url);

    public final ExecutorService getExecutor() {
        Lazy lazy = this.executor$delegate;
        KProperty property = $$delegatedProperties[0];
        return (ExecutorService) lazy.getValue();
    }

    public static final class ExecutorFactory extends Lambda<ExecutorService> implements Function0<ExecutorService> {
        public static final ExecutorFactory INSTANCE = new ExecutorFactory();

        public ExecutorFactory() {
            super(0);
        }

        @Override
        public final ExecutorService invoke() {
            // The pool size is the processor count plus one: for example, 4 cores give 5 threads.
            return Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1, new NamedThreadFactory("AbstractNetworkFetcher"));
        }
    }
}
