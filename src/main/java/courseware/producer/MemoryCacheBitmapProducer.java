/*
 * Serves bitmaps from a Fresco MemoryCache keyed by the request's cache key, and gives a valid hit
 * straight to the consumer. On a miss it reports memory_cache_used 0, then runs the inner producer
 * with a MemoryCacheConsumer under the same key. That consumer stores the produced bitmap, if
 * caching was enabled at construction, and forwards the cached reference. If nothing was cached,
 * it forwards the original reference.
 */
package courseware.producer;

import android.graphics.Bitmap;

import java.util.HashMap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.cache.MemoryCache;

import org.jetbrains.annotations.NotNull;

import app.courseware.imagepipeline.CoursewareImagePipeline;

import courseware.error.monitor.CoursewareModule;
import courseware.image.monitor.ProduceTimeKt;
import courseware.image.monitor.ProducerListener;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * 检查内存缓存，bitmap缓存
 */
public final class MemoryCacheBitmapProducer implements Producer<CloseableReference<Bitmap>> {
	@NotNull
	public final MemoryCache<String, Bitmap> memoryCache;
	/**
	 * Read once in the constructor, so later pipeline toggles do not affect this instance; lookups
	 * in produce happen either way.
	 */
	public final boolean cacheEnabled;

	public final Producer<CloseableReference<Bitmap>> inputProducer;

	@NotNull
	public final MemoryCache<String, Bitmap> getMemoryCache() {
		return this.memoryCache;
	}

	public final class MemoryCacheConsumer extends DelegatingConsumer<CloseableReference<Bitmap>> {
		@NotNull public final String cacheKey;

		@Override
		public synchronized void onNewResult(@NotNull CloseableReference<Bitmap> newResult) {
			CloseableReference<Bitmap> cachedResult;
			if (MemoryCacheBitmapProducer.this.cacheEnabled) {
				// MemoryCache.cache returns a cache-owned reference, or null when it does not
				// store the value; the null case falls back to newResult below.
				cachedResult = MemoryCacheBitmapProducer.this.getMemoryCache().cache(this.cacheKey, newResult);
			} else {
				cachedResult = null;
			}

			Consumer<CloseableReference<Bitmap>> innerConsumer = this.getInnerConsumer();
			CloseableReference<Bitmap> result = cachedResult;
			if (cachedResult == null) {
				result = newResult;
			}

			innerConsumer.onNewResult(result);
		}

		public MemoryCacheConsumer(@NotNull String cacheKey, @NotNull ProducerContext context, @NotNull Consumer<CloseableReference<Bitmap>> innerConsumer) {
			super(innerConsumer);
			this.cacheKey = cacheKey;
		}
	}

	@Override
	public synchronized void produce(@NotNull Consumer<CloseableReference<Bitmap>> consumer, @NotNull ProducerContext context) {
		final ImageRequest request = context.request();
		final String cacheKey = CacheKeysKt.getUsefulCacheKey(request, context.getCacheKeyEvaluator());
		CloseableReference<Bitmap> cachedReference = memoryCache.get(cacheKey);
		// A reference that comes back closed counts as a miss and goes to the inner producer.
		if (cachedReference != null && cachedReference.isValid()) {
			CoursewareModule.CourseBridgeLogger.d("MemoryCacheBitmapProducer#produceResults hasCache, request:" + request);
			HashMap extras = MapsKt.hashMapOf(new Pair[]{TuplesKt.to("memory_cache_used", "1")});
			// This stage records 0 elapsed time for both hits and misses.
			ProduceTimeKt.putProduceTime(extras, 0L);
			context.getProducerListener().onProducerFinish(request, this.getName(), extras);
			consumer.onNewResult(cachedReference);
		} else {
			CoursewareModule.CourseBridgeLogger.d("MemoryCacheBitmapProducer#produceResults noCache, request:" + request);
			ProducerListener producerListener = context.getProducerListener();
			String name = this.getName();
			HashMap extras = MapsKt.hashMapOf(new Pair[]{TuplesKt.to("memory_cache_used", "0")});
			ProduceTimeKt.putProduceTime(extras, 0L);
			// The miss is reported as finished before the inner producer starts, so the later
			// stages' listener events follow it.
			producerListener.onProducerFinish(request, name, extras);
			MemoryCacheBitmapProducer.MemoryCacheConsumer cacheConsumer = new MemoryCacheBitmapProducer.MemoryCacheConsumer(cacheKey, context, consumer);
			this.inputProducer.produce(cacheConsumer, context);
		}

	}

	@NotNull
	public String getName() {
		return "MemoryCacheBitmapProducer";
	}

	public MemoryCacheBitmapProducer(@NotNull MemoryCache<String, Bitmap> memoryCache, @NotNull Producer<CloseableReference<Bitmap>> innerProducer) {
		this.memoryCache = memoryCache;
		this.inputProducer = innerProducer;
		this.cacheEnabled = CoursewareImagePipeline.INSTANCE.isPipelineEnabled();
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	static {
		new MemoryCacheBitmapProducer.Companion(null);
	}
}
