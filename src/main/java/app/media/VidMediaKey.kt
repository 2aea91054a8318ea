/*
 * MediaSource for one video id. Equality and hash use only vid, so two instances with the same id
 * share one MediaModelStore cache entry. fetchMedia sends a batch request for that single id on
 * the IO dispatcher. It wraps the first returned video model in a Media, or returns null when the
 * map is empty.
 */
package app.media

import com.dalrivo.q.speechsdk.model_ai_comm.proto.`ModelAiComm$Media` as Media
import com.dalrivo.q.speechsdk.model_ai_comm.proto.`ModelAiComm$MediaDetail` as MediaDetail
import com.dalrivo.q.speechsdk.model_ai_comm.proto.`ModelAiComm$MediaKey` as MediaKey
import com.welsato.h.auth.proto.`PB_Auth$MGetDictVideoModelReq` as MGetDictVideoModelReq
import app.dict.video.DictVideoApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VidMediaKey(val vid: String) : MediaSource {

    override fun equals(other: Any?): Boolean {
        return other is VidMediaKey && other.vid == vid
    }

    override fun hashCode(): Int {
        return vid.hashCode()
    }

    override suspend fun fetchMedia(): Media? {
        return withContext(Dispatchers.IO) {
            val req = MGetDictVideoModelReq()
            req.vids = listOf(vid)
            val videoModel = DictVideoApi.batchGetDictVideoModel(req).videoModelMaps.values.firstOrNull()
            videoModel?.let {
                Media().apply {
                    mediaKey = MediaKey().apply {
                        // The qualified this is needed because inside apply a plain vid would
                        // resolve to MediaKey's own property.
                        this.vid = this@VidMediaKey.vid
                    }
                    mediaDetail = MediaDetail().apply {
                        this.videoModel = it
                    }
                }
            }
        }
    }
}
