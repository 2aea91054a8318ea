/*
 * Holds per-request producer state: the image request, a composite listener that fans events out
 * to every added ProducerListener, and an ordered set of lifecycle callbacks. cancel() logs the
 * URL and calls onFinish on each stored callback. The id and cache-name evaluator come from global
 * keynote storage and pipeline objects rather than from the request.
 */
package courseware.producer

import app.courseware.imagepipeline.CoursewareImagePipeline
import courseware.error.keynote.storage.CoursewareFileStore
import courseware.error.monitor.CoursewareModule
import courseware.image.monitor.CompositeProducerListener
import courseware.image.monitor.ProducerLifecycle
import courseware.image.monitor.ProducerListener
import courseware.image.storage.FileNameProvider

class CoursewareProducerContext(
    private val request: ImageRequest,
    private val listener: ProducerListener?
) : ProducerContext {

    companion object
    /**
     * Receives the constructor listener in init and later ones through addListener;
     * getProducerListener hands out this composite.
     */
    private val listenerMultiplexer = CompositeProducerListener()

    /**
     * LinkedHashSet ignores a callback added twice and keeps insertion order, so cancel notifies
     * each one once, oldest first.
     */
    private val callbacks = LinkedHashSet<ProducerLifecycle>()

    override fun getProducerListener(): ProducerListener {
        return listenerMultiplexer
    }

    override fun getCacheKeyEvaluator(): FileNameProvider {
        return CoursewareImagePipeline.cacheNameEvaluator
    }

    private val keynoteDir: String by lazy {
        CoursewareFileStore.getKeynoteDir().absolutePath
    }

    /**
     * Every instance returns the same keynote directory path, resolved once per instance on first
     * call.
     */
    override fun getId(): String = keynoteDir

    override fun request(): ImageRequest = request

    /**
     * Adds to the set instead of replacing, so several callbacks can be registered.
     */
    override fun setProgressListener(callback: ProducerLifecycle) {
        callbacks.add(callback)
    }

    fun addListener(listener: ProducerListener) {
        listenerMultiplexer.addListener(listener)
    }

    fun cancel() {
        CoursewareModule.CourseBridgeLogger.info(
            "CoursewareProducerContext" + "#cancel" +
            " url:" + request.url
        )
        // The set is not cleared, so a second cancel calls onFinish on the same callbacks again.
        for (callback in callbacks) {
            callback.onFinish()
        }
    }

    /**
     * Must stay below the listenerMultiplexer declaration: property initializers and init blocks
     * run in source order, so the composite would still be null if this ran first.
     */
    init {
        listener?.let { listenerMultiplexer.addListener(it) }
    }
}
