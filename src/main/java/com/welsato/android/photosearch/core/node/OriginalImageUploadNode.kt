/*
 * Uploads the search bitmap in the background so the uploaded image URI can be attached to the
 * payload, while handleNode passes the payload on at once. upload writes the bitmap to a fixed
 * file, gets a token from ServiceTokenFetcher, stores it on payload.token and gives the path and
 * token to Uploader. On success, both algorithm inputs of the shared payload receive the image
 * URI. On failure, the error is only logged.
 */
package com.welsato.android.photosearch.core.node

import com.bytedance.common.utility.j_2
import com.welsato.android.photosearch.core.Logger
import com.welsato.android.photosearch.core.TimeTracker
import com.welsato.android.photosearch.core.chain.IChain
import com.welsato.android.photosearch.core.config.PhotoSearchManager
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.android.photosearch.core.upload.UploadResult
import com.welsato.android.photosearch.core.upload.Uploader
import com.welsato.android.photosearch.core.utils.BitmapUtils
import com.welsato.android.photosearch.core.utils.PathUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class OriginalImageUploadNode : AbsNode() {

    /**
     * Every call returns the same file beside the cache directory, so each upload overwrites the
     * previous image. The !! throws if that directory has no parent.
     */
    private fun getImageSavePath(): String {
        return PathUtils.getCacheDirectory(PhotoSearchManager.application, true)
            .parentFile!!.absolutePath + File.separator + "photosearch_original.jpeg"
    }

    private fun upload(payload: SearchPayload) {
        // When j_2.d returns false, nothing is saved or uploaded and the URL fields stay as they
        // were, but handleNode still proceeds.
        if (!j_2.d(PhotoSearchManager.application)) {
            return
        }
        // The save runs inside the subscription and emits the path once, so the token request and
        // upload start only after the file is written.
        Observable.create<String>(ObservableOnSubscribe<String> {
            val path = getImageSavePath()
            BitmapUtils.saveBitmap(payload.bitmap, path, 80)
            it.onNext(path)
            it.onComplete()
        }).a(Function<String, Observable<UploadResult>> { savePath ->
            ServiceTokenFetcher().fetchToken().a(Schedulers.b())
                    .a(Function<String, Observable<UploadResult>> { token ->
                        payload.token = token
                        // The token is stored on the payload before uploading, and PageSearchNode
                        // later builds its PhotoSearchService from payload.token.
                        Uploader().uploadImageWithRxJava(PhotoSearchManager.application, savePath, token)
                    })
        }).a(20L, TimeUnit.SECONDS)
            .b(Schedulers.b())
            .a(object : Observer<UploadResult> {
                override fun onNext(uploadResult: UploadResult) {
                    Logger.i("module-photosearch",
                        "OriginalImageUploadNode upload complete, uri is " + uploadResult.originUrl)
                    // These writes can land after later nodes have already run, since handleNode
                    // does not wait for this callback.
                    val uri = uploadResult.imageInfo.mImageUri
                    payload.algBlurredData.input.client_img_url = uri
                    payload.algDirectionData.input.client_img_url = uri
                }

                // Save, token and upload failures all end here, so the payload keeps its earlier
                // values.
                override fun onError(e: Throwable) {
                    Logger.e("module-photosearch",
                        "OriginalImageUploadNode upload error, " + e.message, e)
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.c(d)
                }
            })
    }

    override fun handleNode(chain: IChain, payload: SearchPayload) {
        TimeTracker.startTrack("OriginalImageUploadNode")
        // the upload runs in the background; the chain goes on without waiting for it
        upload(payload)
        Logger.i("module-photosearch",
            "OriginalImageUploadNode handleNode " + TimeTracker.endTrack("OriginalImageUploadNode") + "ms")
        chain.proceed(payload)
    }
}
