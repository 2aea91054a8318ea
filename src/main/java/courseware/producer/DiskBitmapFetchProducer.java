/*
 * Supplies a decoded bitmap for a request from a disk file, and asks an upstream file producer
 * only when that file is missing. produce builds the path from the context id directory plus the
 * cache key plus the extension. If the file exists, DiskDecodeSubscriber decodes it on the RxJava
 * io scheduler, and the listener is notified before the consumer gets the bitmap or the error.
 * Otherwise the listener is told the disk cache was unused, and the inner producer runs with a
 * FileDecodeConsumer that turns its file into a bitmap reference.
 */
package courseware.producer;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.SystemClock;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.image2.BitmapDecoder;

import courseware.error.monitor.CoursewareModule;
import courseware.image.monitor.ProduceTimeKt;
import courseware.image.monitor.ProducerListener;

import com.facebook.common.references.CloseableReference;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;

/**
 * 检查本地文件，decode bitmap
 */
public final class DiskBitmapFetchProducer implements Producer<CloseableReference<Bitmap>> {
	/**
	 * Upstream source of the file, consulted only when the cache file is absent.
	 */
	@NotNull public final Producer<File> inputProducer;

	/**
	 * Decodes the upstream file on whichever thread delivers it, not on the io scheduler. A null
	 * or recycled bitmap becomes a failure downstream, and unlike the disk-hit path the file is
	 * not deleted.
	 */
	public final class FileDecodeConsumer implements Consumer<File> {
		@NotNull
		public final Consumer<CloseableReference<Bitmap>> innerConsumer;

		@Override
		public synchronized void onNewResult(@NotNull File newResult) {
			Bitmap bitmap = BitmapDecoder.INSTANCE.decodeFile(newResult);
			if (bitmap != null && !bitmap.isRecycled()) {
				innerConsumer.onNewResult(DiskBitmapFetchProducer.this.toCloseableReference(bitmap));
			} else {
				onFailure(new RuntimeException("Bitmap decode failed or recycled"));
			}

		}

		@Override
		public synchronized void onFailure(@Nullable Throwable throwable) {
			innerConsumer.onFailure(throwable);
		}

		public FileDecodeConsumer(@NotNull Consumer<CloseableReference<Bitmap>> innerConsumer) {
			this.innerConsumer = innerConsumer;
		}
	}

	/**
	 * The lock covers only the existence check and the scheduling; on a hit, the decode and both
	 * callbacks run later on an io thread, outside the lock.
	 */
	@Override
	@SuppressLint({"CheckResult"})
	public synchronized void produce(@NotNull final Consumer<CloseableReference<Bitmap>> consumer, @NotNull final ProducerContext context) {
		final ImageRequest request = context.request();
		final long produceStartTime = SystemClock.uptimeMillis();
		// Example: with no key on the request, a provider that maps the URL to abc, and extension
		// .webp, the name is abc.webp.
		String fileName = CacheKeysKt.getUsefulCacheKey(request, context.getCacheKeyEvaluator()) + request.getExtension();
		// getId is the storage directory, so the path is that directory joined with the key and
		// extension.
		final File file = new File(context.getId(), fileName);
		if (file.exists()) {
			CoursewareModule.CourseBridgeLogger.d("DiskBitmapFetchProducer#produceResults file exists fileName:" + fileName);
			// decode off the calling thread and report the result to the consumer
			Single.create(new DiskDecodeSubscriber<>(file, fileName)).subscribeOn(Schedulers.io()).subscribe(new io.reactivex.functions.Consumer<CloseableReference<Bitmap>>() {
				@Override
				public final void accept(CloseableReference<Bitmap> it) {
					CoursewareModule.CourseBridgeLogger.d("DiskBitmapFetchProducer#produceResults decode bitmap success");
					HashMap extras = MapsKt.hashMapOf(new Pair[]{TuplesKt.to("disk_cache_used", "1")});
					// Elapsed time runs from before the existence check to the end of the
					// io-thread decode.
					ProduceTimeKt.putProduceTime(extras, SystemClock.uptimeMillis() - produceStartTime);
					context.getProducerListener().onProducerFinish(request, DiskBitmapFetchProducer.this.getName(), extras);
					consumer.onNewResult(it);
				}
			}, new io.reactivex.functions.Consumer<Throwable>() {
				@Override
				public final void accept(Throwable it) {
					CoursewareModule.CourseBridgeLogger.d("DiskBitmapFetchProducer#produceResults decode bitmap failed");
					context.getProducerListener().onProducerFailure(request, DiskBitmapFetchProducer.this.getName(), it, null);
					consumer.onFailure(it);
				}
			});
		} else {
			CoursewareModule.CourseBridgeLogger.d("DiskBitmapFetchProducer#produceResults file not exists fileName:" + fileName);
			// A miss is still reported as a finish of this stage, flagged disk_cache_used 0 with
			// no time entry, before the upstream producer starts.
			ProducerListener lastProducerListener = context.getProducerListener();
			String name = this.getName();
			Map extras = MapsKt.mapOf(TuplesKt.to("disk_cache_used", "0"));
			lastProducerListener.onProducerFinish(request, name, extras);
			this.inputProducer.produce(new DiskBitmapFetchProducer.FileDecodeConsumer(consumer), context);
		}

	}

	/**
	 * Closing the last copy of this reference releases the bitmap through SimpleBitmapReleaser.
	 */
	public final CloseableReference<Bitmap> toCloseableReference(Bitmap bitmap) {
		CloseableReference reference = CloseableReference.of(bitmap, SimpleBitmapReleaser.getInstance());
		return reference;
	}

	@NotNull
	public String getName() {
		return "DiskBitmapFetchProducer";
	}

	public DiskBitmapFetchProducer(@NotNull Producer<File> innerProducer) {
		this.inputProducer = innerProducer;
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	static {
		new DiskBitmapFetchProducer.Companion(null);
	}
}
