/*
 * Renders page 0 of a PDF into a bitmap sized to the request and hands it to the consumer as a
 * CloseableReference. The request must have a non-empty URL and a positive width and height. If a
 * PDF named after the cache key already exists in the directory given by the context id, it is
 * rendered directly. Otherwise the inner producer supplies the file, and PdfResultConsumer routes
 * that file into convertPdf. After rendering, the PDF is deleted and a copy of the bitmap is saved
 * as WEBP in the background. Listener events record whether the disk PDF cache was used.
 */
package courseware.producer;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.bytedance.common.utility.Logger;
import courseware.error.monitor.CoursewareModule;
import com.classroom.app.courseware.core.support.pdf.render.PdfRenderers;
import app.pdf.render.AbstractPdfRenderer;
import app.pdf.render.PdfiumPdfRenderer;

import io.reactivex.Single;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.schedulers.Schedulers;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.common.references.CloseableReference;

/**
 * pdf to bitmap
 */
public final class SinglePdfConvert2BitmapProducer implements Producer<CloseableReference<Bitmap>> {
    static {
        new Companion(null);
    }

    @NotNull
    public final Producer<File> innerProducer;

    public SinglePdfConvert2BitmapProducer(@NotNull Producer<File> producer) {
        this.innerProducer = producer;
    }

    @SuppressLint({"CheckResult"})
    @Override
    public synchronized void produce(@NotNull Consumer<CloseableReference<Bitmap>> consumer, @NotNull ProducerContext producerContext) {
        final ImageRequest request = producerContext.request();
        // An empty URL is reported to both the listener and the consumer, and nothing further is
        // started.
        if (request.getUrl().length() == 0) {
            Exception iae = new IllegalArgumentException("Pdf render error, url is null");
            producerContext.getProducerListener().onProducerFailure(request, getProducerName(), iae, null);
            consumer.onFailure(iae);
        } else if (request.getWidth() <= 0 || request.getHeight() <= 0) {
          Exception iae = new IllegalArgumentException("Pdf render error, view size can't be zero, " +
              " check request width and height");
          producerContext.getProducerListener().onProducerFailure(request, getProducerName(), iae, null);
          consumer.onFailure(iae);
        } else {
            // The same cache key also names the WEBP copy saved after rendering, so both files
            // share a stem in the context-id directory.
            String fileName = CacheKeysKt.getUsefulCacheKey(request, producerContext.getCacheKeyEvaluator()) + request.getExtension();
            File pdfFile = new File(producerContext.getId(), fileName);
            final AbstractPdfRenderer pdfRenderer = PdfRenderers.INSTANCE.getRenderer();
            if (pdfFile.exists()) {
                //存在pdf 转换bitmap
                CoursewareModule.CourseBridgeLogger.debug("SinglePdfConvert2BitmapProducer#produceResults convert pdf start request:" + request);
                // True marks the cached-file path, which enables the "disk_pdf_cache_used" = "1"
                // event and the listener failure report.
                convertPdf(pdfRenderer, pdfFile, producerContext, consumer, true);
            } else {
                // no cached pdf yet: ask the inner producer for the file first
                producerContext.getProducerListener().onProducerEvent(request, getProducerName(), MapsKt.mapOf(TuplesKt.to("disk_pdf_cache_used", "0")));
                PdfResultConsumer pdfResultConsumer = new PdfResultConsumer(pdfRenderer, producerContext, consumer);
                this.innerProducer.produce(pdfResultConsumer, producerContext);
            }

        }
    }

    @SuppressLint({"CheckResult"})
    public final void convertPdf(final AbstractPdfRenderer abstractPdfRenderer, final File file, final ProducerContext producerContext, final Consumer<CloseableReference<Bitmap>> consumer, final boolean pdfCacheUsed) {
        final ImageRequest request = producerContext.request();
        // The Pdfium renderer gets RGB_565, which uses 2 bytes per pixel instead of 4 and has no
        // alpha. A 1000x800 page, for example, takes about 1.6 MB instead of 3.2 MB.
        Bitmap.Config config = abstractPdfRenderer instanceof PdfiumPdfRenderer ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        final Bitmap createBitmap = Bitmap.createBitmap(request.getWidth(), request.getHeight(), config);
        AbstractPdfRenderer.RenderCallback renderCallback = new AbstractPdfRenderer.RenderCallback() {
            @Override
            public void onPageRendered(int i) {
                CoursewareModule.CourseBridgeLogger.debug("SinglePdfConvert2BitmapProducer#produceResults convert pdf success request:" + request);
                if (pdfCacheUsed) {
                    producerContext.getProducerListener().onProducerEvent(request, getProducerName(), MapsKt.mapOf(TuplesKt.to("disk_pdf_cache_used", "1")));
                }
                // The consumer gets the bitmap before the PDF is deleted and before a copy of the
                // bitmap is handed to the saver.
                final Bitmap saveCopy = createBitmap.copy(createBitmap.getConfig(), false);
                consumer.onNewResult(CloseableReference.of(createBitmap, SimpleBitmapReleaser.getInstance()));
                try {
                    // The PDF is removed after a successful render, so a later request for the
                    // same key goes through the inner producer again.
                    file.delete();
                } catch (Exception e) {
                    if (Logger.debug()) {
                        e.printStackTrace();
                    }
                }
                final String fileName = CacheKeysKt.getUsefulCacheKey(request, producerContext.getCacheKeyEvaluator()) + ".webp";
                if (saveCopy != null) {
                    // The directory is the context id, the same place the PDF was looked up.
                    saveBitmap(saveCopy, producerContext.getId(), fileName);
                }
            }

            @Override
            public void onError(@Nullable Throwable error) {
                CoursewareModule.CourseBridgeLogger.debug("SinglePdfConvert2BitmapProducer#produceResults convert pdf failed request:" + request);
                // Only the cached-file path reports to the listener; the consumer is notified on
                // both paths.
                if (pdfCacheUsed) {
                    producerContext.getProducerListener().onProducerFailure(request, getProducerName(), error, null);
                }
                consumer.onFailure(error);
            }
        };
        // Page index 0 is rendered into the bitmap; the callback above reports the result.
        abstractPdfRenderer.renderPageAsync(file.getAbsolutePath(), 0, createBitmap, renderCallback);
    }

    /**
     * Fire-and-forget: the save runs on the io scheduler and its result is not observed by this
     * producer.
     */
    public final void saveBitmap(Bitmap bitmap, final String dir, final String fileName) {
        Single.create(new BitmapSaver(fileName, dir, bitmap)).subscribeOn(Schedulers.io()).subscribe();
    }

    @NotNull
    public String getProducerName() {
        return "SinglePdfConvert2BitmapProducer";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Adapts the inner producer's File result into convertPdf with pdfCacheUsed false, so no
     * cache-used event or listener failure is sent for freshly produced files. Failures are
     * forwarded to the bitmap consumer unchanged.
     */
    public final class PdfResultConsumer implements Consumer<File> {
        public final AbstractPdfRenderer pdfRenderer;
        public final ProducerContext context;

        public final Consumer<CloseableReference<Bitmap>> innerConsumer;

        public PdfResultConsumer(@NotNull AbstractPdfRenderer abstractPdfRenderer, @NotNull ProducerContext producerContext, @NotNull Consumer<CloseableReference<Bitmap>> consumer) {
            this.pdfRenderer = abstractPdfRenderer;
            this.context = producerContext;
            this.innerConsumer = consumer;
        }

        @Override
        public synchronized void onNewResult(@NotNull File file) {
            SinglePdfConvert2BitmapProducer.this.convertPdf(this.pdfRenderer, file, this.context, this.innerConsumer, false);
        }

        @Override
        public synchronized void onFailure(@Nullable Throwable error) {
            this.innerConsumer.onFailure(error);
        }
    }
}
