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

import p.f_2;
import p.h_2;
import p.k_2;
import p.h0.d.c0;
import p.h0.d.k0;
import p.h0.d.s_2;
import p.m0.j_2;

/**
 * Runs openStream on a pool thread and hands the stream to the callback. Subclasses supply
 * openStream.
 */
public abstract class AbstractNetworkFetcher implements Fetcher {
    /**
     * Each fetcher instance holds its own executor delegate, built by ExecutorFactory.
     */
    public final f_2 executor$delegate = h_2.a(ExecutorFactory.INSTANCE);
    public static final j_2[] $$delegatedProperties;

    static {
        c0 executorProperty = new c0(k0.a(AbstractNetworkFetcher.class), "executor", "getExecutor()Ljava/util/concurrent/ExecutorService;");
        k0.a(executorProperty);
        $$delegatedProperties = new j_2[]{executorProperty};
    }

    @Override
    public void fetch(@NotNull final ProducerContext producerContext, @NotNull final FetchCallback fetchCallback) {
        final Future<?> future = getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                doFetch(producerContext, fetchCallback);
            }

        });
        // The future is registered so that finishing the context can cancel a fetch still in
        // progress.
        producerContext.setProgressListener(new FutureCancellable(future, fetchCallback));
    }

    public final void doFetch(ProducerContext producerContext, FetchCallback fetchCallback) {
        InputStream stream = null;
        try {
            try {
                // A null result and a null stream are both reported as a failure.
                k_2<InputStream, Long> result = openStream(producerContext.request().getUrl());
                if (result != null) {
                    stream = result.c();
                }
                if (stream == null) {
                    fetchCallback.onFailure(new Exception("fetch"));
                } else {
                    InputStream inputStream = stream;
                    Long length = result != null ? result.d() : null;
                    // -1 means the length is unknown.
                    fetchCallback.onResponse(inputStream, length != null ? length.longValue() : -1);
                }
            } catch (Exception e) {
                // An exception thrown by onResponse also lands here, so onFailure can follow an
                // onResponse that had already started.
                fetchCallback.onFailure(e);
            }
        } catch (Throwable t) {
            // Only non-Exception throwables reach this block. The stream is closed, then the
            // throwable is rethrown.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            throw t;
        }
        // The stream is closed once onResponse returns, so the callback must finish reading it
        // before returning.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Nullable
    public abstract k_2<InputStream, Long> openStream(@NotNull String url);

    public final ExecutorService getExecutor() {
        f_2 lazy = this.executor$delegate;
        j_2 property = $$delegatedProperties[0];
        return (ExecutorService) lazy.getValue();
    }

    public static final class ExecutorFactory extends s_2<ExecutorService> implements p.h0.c.a<ExecutorService> {
        public static final ExecutorFactory INSTANCE = new ExecutorFactory();

        public ExecutorFactory() {
            super(0);
        }

        @Override
        public final ExecutorService invoke() {
            // Pool size is cores + 1, for example 5 threads on a 4-core device.
            return Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1, new NamedThreadFactory("AbstractNetworkFetcher"));
        }
    }
}
