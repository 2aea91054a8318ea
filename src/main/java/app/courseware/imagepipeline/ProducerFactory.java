/*
 * Creates the producer stages of the courseware image pipeline: a network fetcher with an optional
 * listener, disk-bitmap and PDF-to-bitmap stages that each wrap a Producer<File>, and a
 * memory-cache stage that wraps a bitmap-reference producer. Callers build a chain by passing one
 * stage as another's innerProducer. The factory keeps no state of its own.
 */
package app.courseware.imagepipeline;

import android.graphics.Bitmap;

import java.io.File;

import courseware.producer.DiskBitmapFetchProducer;
import courseware.producer.FetchListener;
import courseware.producer.MemoryCacheBitmapProducer;
import courseware.producer.NetworkFetchProducer;
import courseware.producer.Producer;
import courseware.producer.SinglePdfConvert2BitmapProducer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.common.references.CloseableReference;

public final class ProducerFactory {

    /**
     * Shared instance, created when the class loads.
     */
    public static final ProducerFactory INSTANCE;

    @NotNull
    public final DiskBitmapFetchProducer newFileProducer(@NotNull Producer<File> innerProducer) {
        Intrinsics.checkParameterIsNotNull(innerProducer, "innerProducer");
        return new DiskBitmapFetchProducer(innerProducer);
    }

    // Default-argument bridge: bit 0 of the mask replaces the listener with null.
    public static NetworkFetchProducer newProducer$default(ProducerFactory factory, FetchListener listener, int mask, Object marker) {
        if ((mask & 1) != 0) {
            listener = null;
        }
        return factory.newProducer(listener);
    }

    @NotNull
    public final NetworkFetchProducer newProducer(@Nullable FetchListener listener) {
        return new NetworkFetchProducer(listener);
    }

    @NotNull
    public final MemoryCacheBitmapProducer newBitmapProducer(@NotNull Producer<CloseableReference<Bitmap>> innerProducer) {
        Intrinsics.checkParameterIsNotNull(innerProducer, "innerProducer");
        // The cache is looked up from CoursewareImagePipeline on each call, so a producer built
        // here keeps whatever cache that object returned when the producer was created.
        return new MemoryCacheBitmapProducer(CoursewareImagePipeline.INSTANCE.getBitmapCache(), innerProducer);
    }

    @NotNull
    public final SinglePdfConvert2BitmapProducer newEncodedProducer(@NotNull Producer<File> innerProducer) {
        Intrinsics.checkParameterIsNotNull(innerProducer, "innerProducer");
        return new SinglePdfConvert2BitmapProducer(innerProducer);
    }
    public ProducerFactory() {
    }

    static {
        INSTANCE = new ProducerFactory();
    }
}
