/*
 * Totals the bytes downloaded by network fetches, read from the "fetch_net_bytes" entry of each
 * finished NetFetchProducer's extra map. The running sum lives in an AtomicLong that the lazy
 * holder creates on first use, so additions from several threads do not lose updates.
 * getDownloadBytes reads the current total. Failures and other producers leave the total
 * unchanged.
 */
package courseware.image.monitor;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import courseware.producer.ImageRequest;
import courseware.error.monitor.CoursewareModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DownloadMonitor implements ProducerListener {

    public static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DownloadMonitor.class), "downloadBytes", "getDownloadBytes()Ljava/util/concurrent/atomic/AtomicLong;"))};
    public final Lazy downloadBytesHolder;
    public final long getDownloadBytes() {
        return this.getDownloadCounter().get();
    }

    // Missing or unparseable byte counts are taken as zero.
    public final long parseNetBytes(Map<String, String> extra) {
        long downloadBytes = 0L;
        if (extra != null) {
            try {
                String downloadBytesStr = extra.get("fetch_net_bytes");
                if (downloadBytesStr != null) {
                    // For example, "2048" gives 2048, while "2kB" throws NumberFormatException,
                    // which is caught so the result stays 0.
                    downloadBytes = Long.parseLong(downloadBytesStr);
                }
            } catch (Exception e) {
            }
        }

        return downloadBytes;
    }

    public final AtomicLong getDownloadCounter() {
        // kotlin's lazy with no mode given is synchronized, so all callers share the one
        // AtomicLong that DownloadCounterFactory creates on the first call.
        Lazy holder = this.downloadBytesHolder;
        KProperty property = delegatedProperties[0];
        return (AtomicLong) holder.getValue();
    }

    @Override
    public void onProducerFinish(@NotNull ImageRequest request, @NotNull String producerName, @Nullable Map<String, String> extra) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(producerName, "producerName");
        // Matches the name by hash and then by equals, so only "NetFetchProducer" adds to the
        // total; any other name falls through to the empty default.
        switch (producerName.hashCode()) {
            case -1152978449:
                if (producerName.equals("NetFetchProducer")) {
                    long downloadBytes = this.parseNetBytes(extra);

                    try {
                        // Running total: after finishes reporting 1000 and then 500 bytes, the
                        // counter holds 1500, and the log line below shows downloadBytes:1500
                        // currentDownloadBytes:500.
                        this.getDownloadCounter().addAndGet(downloadBytes);
                    } catch (Exception e) {
                    }

                    CoursewareModule.logger.d("DownloadInfoMonitor#onFinishProducerSuccess downloadBytes:" + this.getDownloadCounter().get() + " currentDownloadBytes:" + downloadBytes);
                }
            default:
        }
    }

    @Override
    public void onProducerFailure(@NotNull ImageRequest request, @NotNull String producerName, @Nullable Throwable throwable, @Nullable Map<String, String> extra) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(producerName, "producerName");
    }

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    public DownloadMonitor() {
        super();
        // Each monitor gets its own holder, so totals are kept per instance and start at zero.
        this.downloadBytesHolder = LazyKt.lazy(DownloadMonitor.DownloadCounterFactory.INSTANCE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class DownloadCounterFactory extends Lambda<AtomicLong> implements Function0<AtomicLong> {
        public static final DownloadMonitor.DownloadCounterFactory INSTANCE = new DownloadMonitor.DownloadCounterFactory();

        @Override
        @NotNull
        public final AtomicLong invoke() {
            // Start value of the byte counter.
            return new AtomicLong(0L);
        }

        public DownloadCounterFactory() {
            super(0);
        }
    }
}
