/*
 * Collects MemoryTrimmable objects and, as a ComponentCallbacks2, forwards system trim callbacks
 * to all of them. onTrimMemory maps the platform level to a Fresco MemoryTrimType and calls trim
 * on every registered item in registration order. onLowMemory only logs and counts. Caches reach
 * it through the lazily created shared instance.
 */
package courseware.image.memory

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import courseware.error.monitor.CoursewareModule
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry

class CoursewareMemoryTrimmableRegistry: MemoryTrimmableRegistry, ComponentCallbacks2 {

    companion object {
        /**
         * Lazily created on first access, and the same object is returned to every caller after
         * that.
         */
        val instance by lazy { CoursewareMemoryTrimmableRegistry() }
    }

    private val memoryTrimList by lazy {
        mutableListOf<MemoryTrimmable>()
    }

    private var trimMemoryCount = 0
    /**
     * The two counters only feed log lines; nothing else reads them.
     */
    private var lowMemoryCount = 0

    override fun registerMemoryTrimmable(memoryTrim: MemoryTrimmable?) {
        // Null is ignored, and registering the same object twice adds it twice, so it would be
        // trimmed twice per callback.
        memoryTrim?.let { memoryTrimList.add(it) }
    }

    override fun unregisterMemoryTrimmable(memoryTrim: MemoryTrimmable?) {
        memoryTrim?.let { memoryTrimList.remove(it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // ignore
    }

    override fun onLowMemory() {
        CoursewareModule.CourseBridgeLogger.info(
            "CoursewareMemoryTrimmableRegistry" +
                    "#onLowMemory" +
                    " lowMemoryCount:" + lowMemoryCount
        )
        lowMemoryCount ++
    }

    override fun onTrimMemory(level: Int) {
        CoursewareModule.CourseBridgeLogger.info(
            "CoursewareMemoryTrimmableRegistry" +
                    "#onLowMemory" +
                    " trimMemoryCount:" + trimMemoryCount +
                    " level:" + level
        )
        // TRIM_MEMORY_UI_HIDDEN is 20: levels above it, such as BACKGROUND 40 or COMPLETE 80, map
        // to the background type; running levels 5, 10, 15 and 20 itself map to the foreground
        // type.
        val bitmapTrimType = if (level > ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            MemoryTrimType.OnSystemLowMemoryWhileAppInBackground
        } else {
            MemoryTrimType.OnSystemLowMemoryWhileAppInForeground
        }
        memoryTrimList.forEach { it.trim(bitmapTrimType) }
        trimMemoryCount ++
    }
}
