/*
 * Keeps up to 10 Media results in an LRU cache keyed by MediaSource equality. A null fetch result
 * is not stored, so that key is fetched again next time. prefetch fills the cache on the
 * application scope and logs errors instead of throwing them.
 */
package app.media

import android.util.LruCache
import com.bytedance.common.utility.Logger
import com.dalrivo.q.speechsdk.model_ai_comm.proto.`ModelAiComm$Media` as Media
import com.fenrozo.common.utility.context.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MediaModelStore {
    private val mediaCache = LruCache<MediaSource, Media>(10)
    suspend fun getMedia(key: MediaSource): Media? {
        return mediaCache[key] ?: key.fetchMedia()?.also { mediaCache.put(key, it) }
    }

    fun prefetch(key: MediaSource) {
        BaseApplication.companion.scope.launch(Dispatchers.Main) {
            try {
                getMedia(key)
            } catch (e: Exception) {
                Logger.e("HDVideoModelStore", "Prefetch error", e)
            }
        }
    }
}
