/*
 * Backs the photo-search camera control layer by holding its observable UI state: guide, torch,
 * rotation, light notice, low light, picked picture and search state. setControlLayer must run
 * before any method that reaches controlLayer, and observeState then feeds the SensorViewModel's
 * orientation, light and event streams into these fields. A camera shot or an album image is
 * written as a JPEG under the external cache's temp_image folder. submitPhotoSearch then builds a
 * SearchRequest, sends it in photo-search mode, closes the search layer and posts a
 * PhotoSearchInput.
 */
package com.cyrerio.photosearchbiz.homwork.search.layers.core.control

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welsato.common.camera.sdk.CameraView
import com.welsato.common.camera.sdk.option.Flash
import com.belnodex.edu.ei.R
import com.cyrerio.commonbiz.imgselector.HImageSelector
import com.cyrerio.commonbiz.imgselector.SelectMode
import com.cyrerio.photosearchbiz.core.utils.postDelayedWhenResumed
import com.cyrerio.photosearchbiz.core.utils.postToIoThread
import com.cyrerio.photosearchbiz.core.utils.postToMainThread
import com.cyrerio.photosearchbiz.homwork.search.PhotoSearchActivity
import com.cyrerio.photosearchbiz.homwork.search.layers.core.sample.SampleViewModel
import com.cyrerio.photosearchbiz.homwork.search.layers.core.sensor.SensorViewModel
import com.cyrerio.photosearchbiz.homwork.search.model.Mode
import com.cyrerio.photosearchbiz.homwork.search.model.PicFrom
import com.cyrerio.photosearchbiz.photosearch.ext.SearchState
import lib.core.common.search.layer.view.camera.control.ControlEventObserver
import lib.core.common.search.layer.view.camera.control.ControlLayerHost
import lib.core.common.search.layer.base.viewmodel.BaseViewModel
import lib.core.common.search.layer.model.PhotoSearchInput
import lib.core.common.search.settings.AppSettings
import lib.core.common.media.image.ImageLoader
import lib.core.common.util.app.AppHolder
import lib.core.common.util.app.SearchRequest
import lib.core.common.util.bitmap.BitmapSaver
import lib.ext.common.image.search.ImageSearchApi
import java.io.File

class ControlViewModel(application: Application) : BaseViewModel(application) {

    private val guideVisible = MutableLiveData(true)
    private val torchState = MutableLiveData(false)
    private val rotationDegrees = MutableLiveData<Pair<Int, Int>>()
    private val lightNoticeVisible = MutableLiveData(false)
    private val lowLight = MutableLiveData(false)
    private val pickedPicture = MutableLiveData<PhotoSearchInput>()
    /**
     * Lets the low-light check run at most once per ViewModel instance; the first reading below 10
     * clears it.
     */
    private var lightNoticeArmed = true
    private val searchState = MutableLiveData(SearchState.IDLE)

    fun getPickedPicture():MutableLiveData<PhotoSearchInput>{
        return pickedPicture
    }

    fun getLightNoticeVisible():MutableLiveData<Boolean>{
        return lightNoticeVisible
    }

    fun getLowLight():MutableLiveData<Boolean>{
        return lowLight
    }

    fun getRotationDegrees():MutableLiveData<Pair<Int, Int>>{
        return rotationDegrees
    }

    fun getSearchState():MutableLiveData<SearchState>{
        return searchState
    }

    fun getGuideVisible():MutableLiveData<Boolean>{
        return guideVisible
    }
    fun getTorchState():MutableLiveData<Boolean>{
        return torchState
    }

    /**
     * Reading this before setControlLayer throws UninitializedPropertyAccessException, and nearly
     * every method below reads it.
     */
    private lateinit var controlLayer:ControlLayerHost

   fun getControlLayer():ControlLayerHost{
       return controlLayer
   }

    /**
     * Scoped to the parent fragment, so every caller under that fragment gets the same
     * SampleViewModel instance.
     */
    fun getSampleViewModel(): SampleViewModel {
        return ViewModelProvider(controlLayer.requireParentFragment())[SampleViewModel::class.java]
    }
    fun getSensorViewModel(): SensorViewModel {
        return ViewModelProvider(controlLayer.requireParentFragment())[SensorViewModel::class.java]
    }

    fun resetSample(){
        ViewModelProvider(
            controlLayer.requireParentFragment()
        )[SampleViewModel::class.java].gotoSampleGuide()
    }

    /**
     * The picker is set to crop and to images only, and the path it returns goes through
     * onPicturePicked.
     */
    fun pickAlbumPicture() {
        HImageSelector.from(controlLayer.requireActivity()).apply {
            enableCrop()
            setImageOnly()
            config.mode = SelectMode.ALBUM
        }.start {
            onPicturePicked(it.path())
        }
    }

    /**
     * 关闭默认引导。
     *
     * @return 是否成功关闭默认引导
     */
    fun dismissGuide(): Boolean {
        // The layer is hidden before the camera check and restored only when the camera is ready;
        // on failure the guide stays visible and restore is not called here.
        ImageSearchApi.searchLayer(controlLayer)?.hide()
        return if (getSensorViewModel().ensureCameraReady()) {
            ImageSearchApi.searchLayer(controlLayer)?.restore()
            guideVisible.value = false
            true
        } else {
            false
        }
    }

    fun observeState() {
        // The first event seeds both elements with its second value, so (0, 90) posts (90, 90);
        // later events are posted unchanged.
        getSensorViewModel().getOrientationEvent2().observe(controlLayer) {
            if (rotationDegrees.value == null) {
                rotationDegrees.postValue(Pair(it.second, it.second))
            } else {
                rotationDegrees.postValue(it)
            }

        }

        getSensorViewModel().getSensorValue().observe(controlLayer) {
            // Brightness below 10 triggers the check once. The notice appears only while
            // AppSettings.lightNoticeShown is true, and that flag is cleared before the notice
            // shows.
            if (lightNoticeArmed && it < 10) {
                lightNoticeArmed = false
                if (AppSettings.lightNoticeShown) {
                    AppSettings.lightNoticeShown = false
                    lightNoticeVisible.postValue(true)
                    // Hides the notice 3000 ms later through postDelayedWhenResumed with the
                    // host's o0().
                    postDelayedWhenResumed(3000L, controlLayer.o0()) {
                        lightNoticeVisible.postValue(false)
                    }
                }
            }
            // Updated on every reading regardless of the one-shot notice, so a reading of 9 gives
            // true and a reading of 10 gives false.
            lowLight.postValue(it < 10)
        }
        getSensorViewModel().getOrientationEvent2().observe(controlLayer) {
        }
        torchState.observe(controlLayer) {
        }

        // observeForever has no lifecycle owner, so this observer stays registered after
        // controlLayer's lifecycle ends, and each call to observeState adds another.
        getSensorViewModel().getEventQueue().observeForever(ControlEventObserver(this))
    }

    // 相机已打开时：fromEvent 且非 toggle 则关闭手电筒，否则切换手电筒
    fun applyTorch(fromEvent: Boolean, toggle: Boolean) {
        val camera: CameraView = getSensorViewModel().getCamera()
        if (camera.isOpened()) {
            // With the camera closed nothing changes. With the flash not on TORCH and (fromEvent
            // false or toggle true) the torch turns on. Every other case, including fromEvent true
            // with toggle false, turns the flash OFF.
            if (camera.getFlash() != Flash.TORCH && (!fromEvent || toggle)) {
                if (camera.getFlash() != Flash.TORCH || (fromEvent && toggle)) {
                    camera.setFlash(Flash.TORCH)
                    torchState.postValue(true)
                }
            } else {
                camera.setFlash(Flash.OFF)
                torchState.postValue(false)
            }
        }
    }

    fun onCameraPhotoPicked(bitmap: Bitmap) {
        // Runs on the IO thread. The fixed file name means each capture overwrites the previous
        // image, and with no external cache dir nothing is submitted and no message is shown.
        postToIoThread {
            val cachePath = AppHolder.context.applicationContext.externalCacheDir?.absolutePath
            var newPath = ""
            if (cachePath != null) {
                val tempPath = cachePath + "/temp_image"
                val tempFile = File(tempPath)
                if (!tempFile.exists()) {
                    tempFile.mkdirs()
                }
                val id = "photo_search_img"
                val filePath = "$tempPath/${id}.jpg"
                // Saves as JPEG at quality 80, the same setting the album path uses.
                BitmapSaver.save(bitmap, filePath, 80)
                newPath = filePath
            }
            if (newPath.isNotEmpty()) {
                submitPhotoSearch(isCameraPick = true, bitmap = bitmap, filePath = newPath)
            }
        }
    }


    fun onPicturePicked(path: String?) {
        ImageSearchApi.searchLayer(controlLayer)?.hide()
        ImageSearchApi.searchLayer(controlLayer)?.show()
        postToIoThread {
            val specifiedFile = File(path)
            if (!specifiedFile.isFile) {
                return@postToIoThread
            }
            // The limit is 20 × 1024 × 1024 = 20,971,520 bytes; a larger file gets a toast and a
            // failed finish, both posted to the main thread.
            if (specifiedFile.length() > 1024 * 1024 * 20) {
                postToMainThread {
                    val errMsg =
                        controlLayer.requireContext()
                            .getString(R.string.camera_photosearch_image_too_large)
                    ImageSearchApi.toast(errMsg)
                    ImageSearchApi.searchLayer(controlLayer)?.finish(
                        false,
                        message = "photo is too large",
                    )
                }
                return@postToIoThread
            }

            ImageLoader.load(
                getApplication(),
                path,
                onLoad = { bitmap ->
                    val cachePath =
                        AppHolder.context.applicationContext.externalCacheDir?.absolutePath
                    if (cachePath != null) {
                        val tempPath = cachePath + "/temp_image"
                        val tempFile = File(tempPath)
                        if (!tempFile.exists()) {
                            tempFile.mkdirs()
                        }
                        // Same path as the camera capture, so an album pick replaces any earlier
                        // camera image.
                        val filePath = "$tempPath/photo_search_img.jpg"
                        BitmapSaver.save(bitmap, filePath, 80)
                        submitPhotoSearch(isCameraPick = false, bitmap = bitmap, filePath = filePath)
                    } else {
                        ImageSearchApi.searchLayer(controlLayer)
                            ?.finish(false, message = "photo save failed")
                    }
                }, onFail = {
                    val errMsg =
                        controlLayer.requireContext()
                            .getString(R.string.camera_photosearch_photo_select_failed)
                    ImageSearchApi.toast(errMsg)
                    ImageSearchApi.searchLayer(controlLayer)
                        ?.finish(false, message = "fresco pick failed")
                }
            )
        }
    }

    fun submitPhotoSearch(isCameraPick: Boolean, bitmap: Bitmap, filePath: String) {
        // Leaves sample mode before searching, so the sample flow does not stay active over the
        // result.
        getSampleViewModel().disableSampleMode()
        // Takes the second element of the rotation pair, or 0 when no orientation has arrived yet.
        val rotation = rotationDegrees.value?.second ?: 0
        val tracker = ImageSearchApi.tracker(controlLayer)
        tracker?.record(System.currentTimeMillis())
        // The request gets the negated angle, so 90 becomes -90f, while the PhotoSearchInput below
        // keeps 90f.
        val searchRequest = SearchRequest(filePath, -rotation.toFloat())
        val activity = controlLayer.requireActivity() as? PhotoSearchActivity
        // A host that is not a PhotoSearchActivity counts as PHOTO_SEARCH, so the request is sent;
        // in any other mode it is built but not sent here.
        if ((activity?.currentMode() ?: Mode.PHOTO_SEARCH) == Mode.PHOTO_SEARCH) {
            searchRequest.send()
        }

        // A camera capture exits the layer, while a gallery pick finishes it with success.
        if (isCameraPick) {
            ImageSearchApi.searchLayer(controlLayer)?.exit(true, null, null)
        } else {
            ImageSearchApi.searchLayer(controlLayer)?.finish(true)
        }

        // postValue is used because the camera path reaches here from the IO thread, where setting
        // value directly is not allowed.
        pickedPicture.postValue(PhotoSearchInput(
            bitmap = bitmap,
            rotation = rotation.toFloat(),
            req = searchRequest,
            source = if (isCameraPick) {
                PicFrom.CAMERA
            } else {
                PicFrom.GALLERY
            }
        ))
    }

    fun setControlLayer(controlLayerHost: ControlLayerHost){
        controlLayer = controlLayerHost
    }

     /**
      * Ignores modelClass and always builds a ControlViewModel, so it is only correct when that
      * class is requested.
      */
     class ViewModelFactory(private val mApplication: Application) : ViewModelProvider.NewInstanceFactory(){
        @Suppress("UNCHECKED_CAST")
        override fun<T:ViewModel> create(modelClass: Class<T>):T{
           return ControlViewModel(mApplication) as T
       }
    }
}
