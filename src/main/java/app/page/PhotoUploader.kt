/*
 * Stores page images by uploading them to the server, acting as the PageDataStore. Each save wraps
 * the bytes in an UploadImgRequest, awaits the call on the IO dispatcher, logs the reply and
 * reports success as a Boolean.
 */
package app.page

import app.network3.ServiceFactory
import com.edu.classroom.page.api.UploadPhotoAPI
import app.page.data.PageDataStore
import edu.drariza.common.ErrNo
import edu.drariza.page.SpecifyImg
import edu.drariza.page.UploadImgRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.ByteString

class PhotoUploader @Inject constructor(
    private val retrofit: ServiceFactory
) : PageDataStore {
    /**
     * Built from the injected ServiceFactory on first use, so constructing the uploader sets up no
     * service.
     */
    private val uploadPhotoApi: UploadPhotoAPI by lazy {
        retrofit.createService(UploadPhotoAPI::class.java)
    }

    override suspend fun save(name: String, data: ByteString, seqId: String): Boolean {
        // There is no catch here, so an exception from the request or its await propagates out of
        // save.
        val uploadPhotoModel = withContext(Dispatchers.IO) {
            uploadPhotoApi.uploadPhotoAsync(
                UploadImgRequest(
                    name,
                    data,
                    seqId,
                    SpecifyImg.SpecifyImgUnknown
                )
            ).await()
        }
        PageLogger.i(" res uri : ${uploadPhotoModel.img_uri}" +
                "    error info:  ${uploadPhotoModel.err_tips}" +
                "     ${uploadPhotoModel.err_no}" +
                "   seqId : " + seqId
        )
        // Only ErrNo.SUCCESS gives true; the returned image URI is logged but not passed back.
        return uploadPhotoModel.err_no == ErrNo.SUCCESS
    }

}
