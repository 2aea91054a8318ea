/*
 * Builds a string-keyed LRU bitmap memory cache that weighs each entry by its pixel byte count and
 * registers it with the shared trim registry, so system memory callbacks can shrink it.
 * createCache passes a MemoryBudget built from the ActivityManager as the params supplier,
 * together with a bitmap trim strategy, and delegates to buildCache.
 */
package courseware.image.memory

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import com.facebook.common.internal.Supplier
import com.facebook.imagepipeline.cache.BitmapMemoryCacheTrimStrategy
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.imagepipeline.cache.LruCountingMemoryCache
import com.facebook.imagepipeline.cache.MemoryCache
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.cache.ValueDescriptor

object BitmapCacheFactory {
    fun createCache(context: Context): MemoryCache<String, Bitmap> = buildCache(
        MemoryBudget(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager),
        BitmapMemoryCacheTrimStrategy()
    )

    fun buildCache(
        paramsSupplier: Supplier<MemoryCacheParams>,
        trimStrategy: MemoryCache.CacheTrimStrategy
    ): CountingMemoryCache<String, Bitmap> {
        val bitmapCache = LruCountingMemoryCache<String, Bitmap>(BitmapSizeEstimator, trimStrategy, paramsSupplier, null, false, false)
        // Every cache built here is trimmed by the registry's onTrimMemory; the registry keeps a
        // reference until something unregisters it.
        CoursewareMemoryTrimmableRegistry.instance.registerMemoryTrimmable(bitmapCache)
        return bitmapCache
    }

    object BitmapSizeEstimator : ValueDescriptor<Bitmap> {
        /**
         * Entry weight is Bitmap.byteCount, so the size limits from the params supplier are
         * compared against pixel bytes.
         */
        override fun getSizeInBytes(value: Bitmap): Int = value.byteCount
    }
}
