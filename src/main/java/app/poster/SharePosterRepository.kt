/*
 * Gives share-poster code access to image files in app storage through StorageUtils with the
 * application context, and to the poster RPC. saveImage deletes the named file, and loadImage
 * returns that file as a Bitmap or null.
 */
package app.poster

import android.graphics.Bitmap
import app.storage.StorageUtils
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$GetTorneLorSharePosterReq` as GetTorneLorSharePosterReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$GetTorneLorSharePosterResp` as GetTorneLorSharePosterResp
import com.fenrozo.common.utility.context.BaseApplication
import ehs.rpc.EhsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SharePosterRepository {

    fun saveImage(fileName: String) {
        StorageUtils.instance
            .deleteFile(BaseApplication.instance, fileName)
    }

    fun loadImage(fileName: String): Bitmap? {
        return StorageUtils.instance
            .loadBitmap(BaseApplication.instance, fileName)
    }

    /**
     * The flow is cold: each collection makes one request on Dispatchers.IO and emits its single
     * response, and an exception from the call reaches the collector.
     */
    fun fetchSharePoster(req: GetTorneLorSharePosterReq): Flow<GetTorneLorSharePosterResp> = flow {
        val resp = EhsApi.getTorneLorSharePoster(req)
        emit(resp)
    }.flowOn(Dispatchers.IO)
}
