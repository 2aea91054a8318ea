/*
 * Loads courseware images as RxJava Singles of bitmap references and also prefetches them, sharing
 * one configuration, loggers and download monitor. initialize must run first because
 * pipelineConfig is lateinit and the cache accessors read it. Each submit call builds an
 * ImageRequest with a cache key. submitRequest then wraps it in a producer context and starts a
 * producer chain. fetchImageWithPdfFallback retries the image URL and, on retryable errors,
 * switches to the PDF URL, while prefetchImage emits the URL instead of a bitmap.
 */
package app.courseware.imagepipeline

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import courseware.image.storage.TempFileNamer
import courseware.image.monitor.DownloadMonitor
import courseware.image.monitor.PreloadProducerLogger
import courseware.image.monitor.ProducerLogger
import courseware.image.memory.CoursewareMemoryTrimmableRegistry
import courseware.producer.Consumer
import courseware.producer.CoursewareProducerContext
import courseware.producer.ImageRequest
import courseware.producer.LowPriorityRequest
import courseware.producer.ProducerContext
import courseware.producer.CacheKeysKt
import app.image.network.FetchException
import app.image.network.Fetcher
import app.image.network.HttpUrlFetcher
import courseware.error.monitor.CoursewareModule
import io.reactivex.Single
import com.facebook.imagepipeline.cache.MemoryCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.asScheduler
import com.facebook.common.references.CloseableReference

object CoursewareImagePipeline {
    // 公共配置，在业务初始化时完成单例配置初始化
    lateinit var pipelineConfig: ImageCacheConfig

    /**
     * 公共request监听，用于request的状态记录
     */
    val commonLogger by lazy {
        ProducerLogger()
    }

    val preloadLogger by lazy {
        PreloadProducerLogger()
    }

    /**
     * 下载流量监听
     */
    private val downloadInfoMonitor by lazy {
        DownloadMonitor()
    }

    /**
     * 网络层实际下载图片的fetcher
     */
    val networkFetcher: Fetcher by lazy {
        HttpUrlFetcher()
    }

    /**
     * 用于文件缓存路径命名
     */
    val cacheNameEvaluator by lazy {
        TempFileNamer()
    }

    fun initialize(context: Context, config: ImageCacheConfig? = null) {
        // Without a config, a default one is built from the context; calling this again replaces
        // the previous config.
        pipelineConfig = config ?: ImageCacheConfig.Builder().build(context)
        (context as? Application)?.apply {
            // Memory-trim callbacks are registered only when the context is an Application; any
            // other context skips this silently.
            registerComponentCallbacks(CoursewareMemoryTrimmableRegistry.instance)
        }
    }

    /**
     * PDF path: the network producer is wrapped by the encoded producer, which is wrapped by the
     * bitmap producer, and only the outermost one is started.
     */
    private fun fetchBitmapAsync(producerContext: ProducerContext, consumer: Consumer<CloseableReference<Bitmap>>) {
        val netProducer = ProducerFactory.INSTANCE.newProducer(null)
        val encodedProducer = ProducerFactory.INSTANCE.newEncodedProducer(netProducer)
        val decodeProducer = ProducerFactory.INSTANCE.newBitmapProducer(encodedProducer)
        decodeProducer.produce(consumer, producerContext)
    }

    /**
     * Reads the byte count of the download monitor, which both submitRequest and prefetchImage add
     * as a listener.
     */
    fun getDownloadInfoCount(): Long = downloadInfoMonitor.downloadBytes

    /**
     * Throws if initialize has not run yet, since pipelineConfig is lateinit.
     */
    fun getBitmapCache(): MemoryCache<String, Bitmap> = pipelineConfig.getBitmapCache()

    fun isPipelineEnabled(): Boolean = pipelineConfig.isCacheEnabled

    fun fetchImageWithPdfFallback(
        imageUrl: String,
        pdfUrl: String,
        width: Int,
        height: Int,
        mode: String?,
        pdfMode: String?,
        moduleTag: String?
    ): Single<CloseableReference<Bitmap>> {
        // RxJava's retry count starts at 1, so a retryable failure resubscribes at counts 1 and 2,
        // and the failure at count 3 falls through to onErrorResumeNext, giving at most three
        // image attempts.
        return submitImageFetch(
            url = imageUrl,
            width = width,
            height = height,
            mode = mode,
            moduleTag = moduleTag
        )
            .retry { count, throwable ->
                val canRetry = (count <= 2 && throwable.isRetryableError())
                // Logged on every failure, whether or not another attempt follows.
                CoursewareModule.instance.i("CoursewarePipeline#submitKeynoteFetch canRetry:${canRetry} count:${count}")
                canRetry
            }
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable.isRetryableError()) {
                    // Only retryable errors reach this branch, which requests pdfUrl with pdfMode
                    // but keys the cache by imageUrl.
                    CoursewareModule.instance.i("CoursewarePipeline#submitKeynoteFetch use pdf")
                    submitImageFetchWithPdf(
                        url = pdfUrl,
                        width = width,
                        height = height,
                        mode = pdfMode,
                        originImageUrl = imageUrl,
                        moduleTag = moduleTag
                    )
                } else {
                    CoursewareModule.instance.i("CoursewarePipeline#submitKeynoteFetch don't use pdf")
                    // Non-retryable errors, such as FetchException codes 10001 to 10003, are
                    // re-emitted unchanged on the main dispatcher, like the success path.
                    Single.create<CloseableReference<Bitmap>> { subscriber ->
                        subscriber.onError(throwable)
                    }
                        .observeOn(Dispatchers.Main.asScheduler())
                }
            }
    }

    fun submitImageFetch(
        url: String,
        width: Int,
        height: Int,
        mode: String?,
        moduleTag: String?
    ): Single<CloseableReference<Bitmap>> {
        return submitRequest(
            request = ImageRequest(url, width, height).apply {
                noop(mode)
                setModuleTag(moduleTag)
                // The cache key here comes from the requested url itself.
                CacheKeysKt.applyCacheKey(this, cacheNameEvaluator, url)
            },
            useWebp = true
        )
    }

    fun submitImageFetchWithPdf(
        url: String,
        width: Int,
        height: Int,
        mode: String?,
        originImageUrl: String?,
        moduleTag: String?
    ): Single<CloseableReference<Bitmap>> {
        return submitRequest(
            request = ImageRequest(url, width, height).apply {
                noop(mode)
                // With a null originImageUrl no cache key is applied; otherwise the PDF bitmap
                // gets the key derived from the image URL.
                if (originImageUrl != null) {
                    CacheKeysKt.applyCacheKey(this, cacheNameEvaluator, originImageUrl)
                }
                setModuleTag(moduleTag)
            },
            useWebp = false
        )
    }

    /**
     * The producer context is built once per call, outside Single.create, so each retry
     * resubscription reuses the same context and listeners.
     */
    private fun submitRequest(request: ImageRequest, useWebp: Boolean): Single<CloseableReference<Bitmap>> {
        // useWebp 时拉取.webp图，否则拉取.pdf图
        request.setExtension(if (useWebp) ".webp" else ".pdf")
        val producerContext = CoursewareProducerContext(
            request = request,
            listener = commonLogger
        ).apply {
            addListener(downloadInfoMonitor)
        }
        return Single.create<CloseableReference<Bitmap>> {
            val callback = object : Consumer<CloseableReference<Bitmap>> {
                override fun onNewResult(newResult: CloseableReference<Bitmap>) {
                    // Results are dropped once the subscriber has disposed.
                    if (!it.isDisposed) {
                        it.onSuccess(newResult)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    // A null failure becomes a RuntimeException so onError always gets an error;
                    // any exception thrown while delivering it is logged and swallowed.
                    val targetError = e ?: RuntimeException("known fetch courseware error")
                    try {
                        if (!it.isDisposed) {
                            it.onError(targetError)
                        }
                    } catch (ex: Exception) {
                        CoursewareModule.instance.i("CoursewarePipeline#submitInternalFetch onError failed")
                    }
                }
            }

            // true runs the file producer chain, false the encoded chain in fetchBitmapAsync.
            if (useWebp) {
                fetchFromNetwork(producerContext, callback)
            } else {
                fetchBitmapAsync(producerContext, callback)
            }
        }
            .observeOn(Dispatchers.Main.asScheduler())
            .doOnDispose {
                // Disposing the subscription cancels the shared producer context.
                producerContext.cancel()
            }
    }

    /**
     * Webp path: the network producer is wrapped by the file producer, then by the bitmap
     * producer; produce starts the outermost.
     */
    private fun fetchFromNetwork(producerContext: ProducerContext, consumer: Consumer<CloseableReference<Bitmap>>) {
        val netProducer = ProducerFactory.INSTANCE.newProducer(null)
        val fileProducer = ProducerFactory.INSTANCE.newFileProducer(netProducer)
        val decodeProducer = ProducerFactory.INSTANCE.newBitmapProducer(fileProducer)
        decodeProducer.produce(consumer, producerContext)
    }

    /**
     * 预加载
     */
    fun prefetchImage(url: String, extra: String?, remotePath: String?): Single<String> {
        // The chain and context are built as soon as prefetchImage is called, before any
        // subscription.
        val netProducer = ProducerFactory.INSTANCE.newProducer(null)
        val networkRequest = LowPriorityRequest(url).apply {
            noop(extra)
            setModuleTag(remotePath)
        }
        val fileProducer = ProducerFactory.INSTANCE.newFileProducer(netProducer)
        val decodeProducer = ProducerFactory.INSTANCE.newBitmapProducer(fileProducer)
        // The preload logger replaces the common logger, but the download monitor is still added,
        // so prefetch bytes count in getDownloadInfoCount.
        val producerContext = CoursewareProducerContext(
            request = networkRequest,
            listener = preloadLogger
        ).apply {
            addListener(downloadInfoMonitor)
        }
        return Single.create<String> {
            val consumer = object : Consumer<CloseableReference<Bitmap>> {
                override fun onNewResult(newResult: CloseableReference<Bitmap>) {
                    if (!it.isDisposed) {
                        // Success emits the url, not the bitmap, and without observeOn it arrives
                        // on whatever thread the producer calls back on.
                        it.onSuccess(url)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    try {
                        if (!it.isDisposed) {
                            // The original failure, possibly null, becomes the cause of a new
                            // RuntimeException.
                            it.onError(RuntimeException("prefetch error", e))
                        }
                    } catch (ex: Exception) {
                        CoursewareModule.instance.i("CoursewarePipeline#prefetchImage onError failed")
                    }
                }
            }
            decodeProducer.produce(consumer, producerContext)
        }
            .doOnDispose {
                producerContext.cancel()
            }
    }

    /**
     * A throwable that is not a FetchException has a null code and counts as retryable, as does a
     * FetchException with any other code, such as 404.
     */
    private fun Throwable.isRetryableError(): Boolean {
        val fetchException = this as? FetchException
        val errorCode = fetchException?.getCode()
        // 错误码 10001、10002、10003 视为不可重试
        return errorCode != 10003 && errorCode != 10002 && errorCode != 10001
    }
}
