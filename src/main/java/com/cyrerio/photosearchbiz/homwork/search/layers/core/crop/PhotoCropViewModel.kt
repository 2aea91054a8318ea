/*
 * Turns a cropped bitmap into either a photo handed back to a picker or an item search whose
 * result page is then opened. search() picks the route from the host activity's mode. In
 * pick-photo mode it saves the crop and finishes the activity. Otherwise observeUpload() waits on
 * the upload task's LiveData and calls dispatchSearch(), which saves the crop, runs the search
 * through RxJava, posts searchState and calls openSearchResult(). photoCropGroundFragment must be
 * assigned, and its view created, before search() runs, because mode, the observers and the
 * trackers all read it. A rotated crop replaces cameraResult.uploadTask, which dispatchSearch()
 * later reads.
 */
package com.cyrerio.photosearchbiz.homwork.search.layers.core.crop

import android.app.Application
import android.graphics.Bitmap
import android.graphics.RectF
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.welsato.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchResult
import com.cyrerio.photosearchbiz.core.model.FormSource
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra
import com.cyrerio.photosearchbiz.core.utils.postDelayedWhenResumed
import com.cyrerio.photosearchbiz.core.utils.postToIoThread
import com.cyrerio.photosearchbiz.core.utils.postToMainThread
import com.cyrerio.photosearchbiz.homwork.questioncard.SearchResultActivity
import com.cyrerio.photosearchbiz.homwork.search.PhotoSearchActivity
import com.cyrerio.photosearchbiz.homwork.search.model.Mode
import com.cyrerio.photosearchbiz.homwork.search.model.PicFrom
import com.cyrerio.photosearchbiz.photosearch.ext.SearchState
import com.cyrerio.photosearchbiz.photosearch.ext.UploadState
import io.reactivex.disposables.Disposable
import kit.base.app.feature.common.arch.viewmodel.BaseViewModel
import kit.base.app.feature.common.camera.ChainConfig
import kit.base.app.feature.settings.CaptureSettings
import kit.base.app.image.upload.ImageSearchSdk
import kit.base.app.image.upload.UploadTask
import kit.base.app.image.util.BitmapUtils
import kit.base.app.infra.AppServices
import kit.base.app.infra.Logger
import kit.layer.search.ext.helper.ToolbarHelper
import java.io.File

/**
 * Holds the crop page's search state. cameraResult supplies the upload task, rotation and picture
 * source that the search and tracking steps read.
 */
class PhotoCropViewModel(
    application: Application,
    val cameraResult: ChainConfig
) : BaseViewModel(application) {
    /**
     * Starts at IDLE, becomes SEARCHING when search() is called, and ends at SUCCESS or ERROR;
     * postValue is used because IO-thread blocks and Rx callbacks set it.
     */
    val searchState = MutableLiveData<SearchState>(SearchState.IDLE)
    /**
     * Set in onSubscribe of the latest search subscription, replacing any earlier one, and
     * disposed in onCleared.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Must be assigned before search() or mode is read, or the lateinit access throws; upload
     * observers are bound to its viewLifecycleOwner, so they stop when that view is destroyed.
     */
    lateinit var photoCropGroundFragment: PhotoCropGroundFragment

    /**
     * Reads the global CaptureSettings flag; nothing in this class depends on it.
     */
    fun isCaptureFlagSet():Boolean {
        return CaptureSettings.getCaptureFlag()
    }

    fun clearCaptureFlag() {
        CaptureSettings.setCaptureFlag(false)
    }

    /**
     * rotation decides whether the existing upload can be reused: 360 % 360 is 0 and reuses it,
     * while 90 or -90 (Kotlin's % keeps the sign, giving -90) take the re-upload branch.
     */
    fun search(rect: RectF, cropBitmap: Bitmap, rotation: Int) {
        searchState.postValue(SearchState.SEARCHING)

        // Pick-photo mode skips upload and search entirely and only returns the saved crop.
        if (mode == Mode.PICK_PHOTO) {
            // return@also leaves only this lambda, so with another host activity the method still
            // reaches the return below and searchState is left at SEARCHING.
            photoCropGroundFragment.requireActivity().also { activity ->
                if (activity !is PhotoSearchActivity) return@also
                // Writing the bitmap to disk blocks, so it runs on the IO thread.
                postToIoThread {
                    val savePath = activity.photoConfig().pickedPhotoPath()
                    try {
                        // If the save fails the state becomes ERROR and the callback is not
                        // invoked.
                        BitmapUtils.save(cropBitmap, savePath, 80)
                    } catch (exception: Exception) {
                        Logger.error("PhotoSearch", "PhotoCropViewModel stage:pick photo,save bitmap", exception)
                        searchState.postValue(SearchState.ERROR)
                        return@postToIoThread
                    }

                    // SUCCESS is posted before the main-thread hand-off, so observers may see it
                    // before the activity finishes.
                    searchState.postValue(SearchState.SUCCESS)

                    // Hand the cropped photo back to the picker and close the page
                    postToMainThread {
                        PhotoSearchActivity.pickPhotoCallback()?.let {
                            it.ready = true
                            it.callback?.invoke(Pair(savePath, cropBitmap))
                        }
                        activity.finish()
                    }
                }
            }
            return
        }

        // 拍照和相册图片都需要上传
        val state = cameraResult.uploadTask.uploadState
        if (rotation % 360 != 0) {
            // A rotated crop is saved and uploaded again before searching
            state.removeObservers(photoCropGroundFragment.viewLifecycleOwner)
            postToIoThread {
                // When externalCacheDir is unavailable no file is written and the fallback path
                // goes to the new UploadTask.
                val path = ImageSearchSdk.context.applicationContext.externalCacheDir?.absolutePath?.let { absolutePath ->
                    val p = absolutePath + "/temp_image"
                    File(p).mkdirs()
                    val gallerySmallImgPath = p + "/photo_search_img.jpg"
                    BitmapUtils.save(
                        cropBitmap,
                        gallerySmallImgPath,
                        80
                    )
                    gallerySmallImgPath
                } ?: ""
                val view = ToolbarHelper.searchTracker(photoCropGroundFragment)
                if (view != null) {

                    view.onCropFinished(true)
                }
                ToolbarHelper.searchTracker(photoCropGroundFragment)?.onUploadStart()

                // The new task is created and started on the main thread and stored into
                // cameraResult, because dispatchSearch reads cameraResult.uploadTask rather than
                // its argument; the hint is null and isPreload is false.
                postToMainThread {
                    val uploadTask = UploadTask(path, 0f)
                    uploadTask.startUpload()
                    cameraResult.uploadTask = uploadTask
                    observeUpload(
                        cameraResult.uploadTask,
                        null,
                        cropBitmap,
                        false
                    )
                }
            }


        } else {
            // No rotation, so the upload that was started earlier is reused as it is.
            val view = ToolbarHelper.searchTracker(photoCropGroundFragment)
            if (view != null) {

                view.onCropFinished(true)
            }
            ToolbarHelper.searchTracker(photoCropGroundFragment)?.onUploadStart()
            // SUCCESS searches at once with isPreload true, ERROR retries and waits with isPreload
            // false, and any other value, null included, waits with isPreload true; isPreload is
            // only passed on to onSearchStart.
            when (state.value) {
                UploadState.SUCCESS -> dispatchSearch(
                    true,
                    rect,
                    cropBitmap,
                    true
                )
                UploadState.ERROR -> {
                    cameraResult.uploadTask.retry()
                    observeUpload(
                        cameraResult.uploadTask,
                        rect,
                        cropBitmap,
                        false
                    )
                }
                else -> observeUpload(
                    cameraResult.uploadTask,
                    rect,
                    cropBitmap,
                    true
                )
            }
        }

    }

    /**
     * Removing earlier observers first keeps repeated search() calls from stacking observers.
     * LiveData delivers its current value to a new active observer, so a task already at SUCCESS
     * dispatches right away. The observer stays attached, so every later SUCCESS or ERROR emission
     * calls dispatchSearch again.
     */
    private fun observeUpload(
        uploadTask: UploadTask,
        hintRect: RectF?,
        img: Bitmap,
        isPreload: Boolean
    ) {
        uploadTask.uploadState.run {
            removeObservers(photoCropGroundFragment.viewLifecycleOwner)
            observe(photoCropGroundFragment.viewLifecycleOwner, Observer {
                when (it) {
                    UploadState.ERROR -> dispatchSearch(false, hintRect, img, isPreload)
                    UploadState.SUCCESS -> dispatchSearch(true, hintRect, img, isPreload)
                    else -> {
                        // Other states are ignored
                    }
                }
            })
        }
    }

    /**
     * uploadStatus true runs the search using cameraResult.uploadTask; false only records the
     * upload failure and posts ERROR.
     */
    private fun dispatchSearch(
        uploadStatus: Boolean,
        hintRect: RectF?,
        img: Bitmap,
        isPreload: Boolean
    ) {
        if (uploadStatus) {
            val view = ToolbarHelper.searchTracker(photoCropGroundFragment)
            if (view != null) {
                view.onUploadFinished(true)
            }
            // Read on the calling thread before the IO hop. When it is null the crop is still
            // saved, but no request is made and searchState does not change.
            val uploadResp = cameraResult.uploadTask.uploadResult()
            postToIoThread {
                // This second cached copy of the crop is the path handed to the result page.
                val path = ImageSearchSdk.context.applicationContext.externalCacheDir?.absolutePath?.let { absolutePath ->
                    val p = absolutePath + "/temp_image"
                    File(p).mkdirs()
                    val gallerySmallImgPath = p + "/crop.jpg.jpg"
                    BitmapUtils.save(
                        img,
                        gallerySmallImgPath,
                        80
                    )

                    gallerySmallImgPath
                } ?: ""
                if (uploadResp != null) {
                    // The request takes the whole upload task plus the optional hint rectangle.
                    ImageSearchSdk.searchApi.searchItem(
                        cameraResult.uploadTask,
                        hintRect,
                        9
                    ).a(
                        v.a.d0.b.b()
                    )
                        .subscribe(object :
                            io.reactivex.Observer<Pb_SEARCH_SDK.ItemSearchResp> {
                            // Keeping the Disposable lets onCleared cancel a search that is still
                            // running.
                            override fun onSubscribe(d: Disposable) {
                                searchDisposable = d

                                Logger.info("PhotoSearch", "PhotoCropViewModel photo search query start")
                                val view = ToolbarHelper.searchTracker(photoCropGroundFragment)
                                view?.onSearchStart(isPreload)
                            }

                            override fun onNext(resp: Pb_SEARCH_SDK.ItemSearchResp) {
                                // Success needs both error code 0 and at least one page; a
                                // zero-code response with no pages falls to the ERROR branch.
                                if (resp.baseResp.error.code == 0
                                    && resp.result.result.pages.size != 0) {
                                    searchState.postValue(SearchState.SUCCESS)
                                    Logger.debug(
                                        "PhotoSearch",
                                        "PhotoCropViewModel photo search query succeed:\n ${Gson().toJson(
                                            resp
                                        )}"
                                    )
                                    Logger.info(
                                        "PhotoSearch",
                                        "PhotoCropViewModel photo search query succeed,code:${resp.baseResp.statusCode} searchID:${resp.result.searchId}"
                                    )

                                    // The rotated flag is cameraResult.rotation != 0f, and any
                                    // source other than CAMERA, SAMPLE included, is reported as
                                    // "album".
                                    ToolbarHelper.resultTracker(photoCropGroundFragment).let {
                                        if (it != null) {
                                            it.onSearchResult(
                                                cameraResult.rotation != 0f,
                                                if (cameraResult.picFrom == PicFrom.CAMERA) "photo" else "album",
                                                resp.result.result
                                            )
                                        }

                                    }
                                    ToolbarHelper.searchTracker(photoCropGroundFragment)?.onSearchFinished(
                                        true,
                                        resp.result.searchId
                                    )
                                    // A failure to open the result page is reported rather than
                                    // thrown, so searchState stays SUCCESS.
                                    try {
                                        openSearchResult(
                                            cameraResult.picFrom,
                                            path,
                                            resp.result.result
                                        )
                                    } catch (e: Exception) {
                                        AppServices.exceptionMonitor().reportException(
                                            e,
                                            "PhotoCropViewModel photo search jump to question card failed"
                                        )
                                    }
                                } else {
                                    searchState.postValue(SearchState.ERROR)
                                    ToolbarHelper.searchTracker(photoCropGroundFragment)?.onSearchFinished(
                                        false,
                                        resp.result.searchId,
                                        resp.baseResp.error.code
                                    )
                                }
                            }

                            // -1 fills the search id and code fields because no response exists on
                            // this path.
                            override fun onError(e: Throwable) {
                                searchState.postValue(SearchState.ERROR)
                                Logger.error("PhotoSearch", "PhotoCropViewModel photo search error", e)
                                val view = ToolbarHelper.searchTracker(photoCropGroundFragment)
                                view?.onSearchFinished(false, -1L, -1, e.message, e)
                            }

                            // Nothing to do here, since onNext has already handled the response.
                            override fun onComplete() {}
                        })
                }
            }
        } else {
            // Reached from observeUpload when the upload state turns ERROR.
            searchState.postValue(SearchState.ERROR)
            val view = ToolbarHelper.searchTracker(photoCropGroundFragment)
            if (view != null) {
                view.onUploadFinished(false, "bitmap upload failed")
            }
        }
    }

    override fun release() {
        // Nothing to release
    }

    /**
     * Disposing cancels only the item search; uploads and IO-thread saves that are already running
     * are not stopped.
     */
    override fun onCleared() {
        super.onCleared()
        // Stop any running item search
        searchDisposable?.dispose()
    }

    /**
     * Re-evaluated on every read from the current activity; any host other than
     * PhotoSearchActivity is treated as PHOTO_SEARCH.
     */
    val mode: Mode?
        get() {
            val activity: FragmentActivity? = photoCropGroundFragment.requireActivity()
            return if (activity is PhotoSearchActivity) {
                activity.currentMode()
            } else {
                Mode.PHOTO_SEARCH
            }
        }

    /**
     * Builds the extra for the result page from the source, the saved crop path and the search
     * result, then starts the result activity.
     */
    private fun openSearchResult(
        picFrom: PicFrom,
        resultInput:String,
        result: ImageSearchResult
    ) {
        // Only open the result page while the fragment's view is resumed
        if(photoCropGroundFragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
            // When the view is not resumed, the result is dropped without opening a page, although
            // searchState is already SUCCESS.
            return
        }
        val imageSearchResultExtra =
            ImageSearchResultExtra()
        // Only SAMPLE maps to the new-guide source; CAMERA, GALLERY and any other value map to
        // PHOTO_SEARCH_ITEM.
        imageSearchResultExtra.setFormSource(
            when (picFrom) {
              PicFrom.CAMERA->FormSource.PHOTO_SEARCH_ITEM
              PicFrom.SAMPLE->FormSource.PHOTO_SEARCH_ITEM_NEW_GUIDE
              PicFrom.GALLERY->FormSource.PHOTO_SEARCH_ITEM
              else -> FormSource.PHOTO_SEARCH_ITEM
          }
        )
        imageSearchResultExtra.setImgPath(resultInput)
        // The image URL comes from the first page, and an empty URL is used when there are no
        // pages.
        if (result.pages.size == 0) {
            imageSearchResultExtra.setImgUrl("")
        } else {
            imageSearchResultExtra.setImgUrl(result.pages[0].image)
        }
        imageSearchResultExtra.setImageSearchResult(result)

        photoCropGroundFragment.requireActivity().also { activity->
            SearchResultActivity.startForResult(
                activity,
                imageSearchResultExtra,
                10001
            )
        }
        // After a 300 ms delay, postDelayedWhenResumed runs the block, and the activity is only
        // notified if it is a PhotoSearchActivity that is not finishing.
        photoCropGroundFragment.requireActivity().also { activity->
            postDelayedWhenResumed(300L, null) {
                if ((activity is PhotoSearchActivity) && !activity.isFinishing) {
                    activity.onQuestionCardOpened()
                }
            }
        }
    }

    /**
     * Builds the view model with the given application and ChainConfig, so it shares the camera
     * flow's upload task; modelClass is not inspected.
     */
    class ViewModelFactory(
        private val mApplication: Application,
        private val cameraResult: ChainConfig
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return PhotoCropViewModel(
                mApplication,
                cameraResult
            ) as T
        }
    }
}
