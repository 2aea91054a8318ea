/*
 * Drives a camera search screen. It captures a frame through a CameraController, crops it, rotates
 * it by the tracked device orientation and sends it to PhotoSearchApi. It then either navigates to
 * the results or records a failure code in resultState. Album picks are loaded through Glide,
 * cached under their hashCode, and that key is passed to the album destination. mCameraController
 * and bindFragment must be set before the lazy properties, capture or orientation tracking are
 * used, because each of them reads those fields.
 */
package com.ai.edu.ei.photosearch.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.SparseIntArray
import android.view.OrientationEventListener
import android.view.Surface
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.ai.edu.ei.photosearch.AppFeature
import com.ai.edu.ei.photosearch.analytics.tracking.Analytics
import com.ai.edu.ei.photosearch.analytics.tracking.AnalyticsEvent
import com.ai.edu.ei.photosearch.model.PhotoSearchApi
import com.ai.edu.ei.photosearch.model.PhotoSearchResult
import com.ai.edu.ei.photosearch.ui.fragment.CameraControlFragmentDirections
import com.ai.edu.ei.photosearch.util.BitmapUtils2
import com.ai.edu.ei.photosearch.util.CameraState
import com.ai.edu.ei.photosearch.util.ViewUtils
import com.ai.em.EmLogEx.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.welsato.android.photosearch.core.exception.NetworkException
import com.welsato.android.photosearch.core.service.WrapItemQuestionSearchResult
import com.nguyenhoanglam.imagepicker.model.Image
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CameraControlViewModel : ViewModel(), LifecycleObserver {
    /**
     * Must be assigned before busyState, startCameraController or takePhoto are used, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mCameraController: CameraController
    lateinit var mBindFragment: Fragment

    /**
     * The first read fixes this to the controller's own LiveData, so assigning a new
     * mCameraController later does not change what observers see.
     */
    val busyState: MutableLiveData<Boolean> by lazy {
        mCameraController.busyState
    }

    /**
     * Built on first use and needs mBindFragment's context, so bindFragment must run before the
     * first resume or pause event.
     */
    private val mOrientationEventListener by lazy {
        RotationOrientationListener(mBindFragment.requireContext())
    }

    /**
     * Read only after bindFragment, whose lifecycle observer enables the listener on every
     * resume.
     */
    val orientation: MutableLiveData<Int> by lazy {
        // The initial value is the display's rotation in degrees, or 0 without a view or
        // display. Later listener updates also store degrees.
        val rotation = mBindFragment.view?.display?.rotation ?: 0
        MutableLiveData(ROTATION_DEGREES[rotation])
    }

    // 1: idle, 2: no result, 3: search failed
    val resultState: MutableLiveData<Int> by lazy {
        MutableLiveData(1)
    }

    val searchState = MutableLiveData<CameraState>(CameraState.CameraStateIdle)

    override fun onCleared() {
        super.onCleared()
        mOrientationEventListener.disable()
    }

    /**
     * Returns whether the guide had been shown before. The first call returns false and stores the
     * flag, so every later call returns true.
     */
    fun consumeUserGuideShown(): Boolean {
        val shonwn = ViewUtils.sharedPreferences().getBoolean("user_guide_showed", false)
        if (!shonwn) {
            ViewUtils.sharedPreferences().edit().putBoolean("user_guide_showed", true).apply()
        }

        return shonwn
    }

    fun startCameraController () {
        mCameraController.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun lifecycleResume() {
        resultState.value = 1
        mOrientationEventListener.enable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun lifecyclePause() {
        mOrientationEventListener.disable()
    }

    /**
     * Registers this ViewModel as the fragment's lifecycle observer, which is what enables and
     * disables the orientation listener. It observes searchState with viewLifecycleOwner, which
     * Fragment only provides once its view exists.
     */
    fun bindFragment(fragment: Fragment) {
        mBindFragment = fragment

        mBindFragment.apply {
            lifecycleScope.launchWhenStarted {
                resultState.value = 1
            }

            mBindFragment.lifecycle.addObserver(this@CameraControlViewModel)

            searchState.observe(viewLifecycleOwner, Observer {
                // Once a search ends, whether it succeeded or failed, the preview is resumed so
                // the camera is live again. Both callbacks are empty.
                if (it == CameraState.CameraStateFailed || it == CameraState.CameraStateSucceeded) {
                    mCameraController.resumePreview ({

                    }, {

                    })
                }
            })
        }
    }

    fun takePhoto(cropRect: Rect) {
        // The orientation is read when the shutter is requested, not when the picture arrives, and
        // defaults to 0 before any value is known.
        val rotation = orientation.value?.toFloat() ?: 0F
        mCameraController.takePicture({
            if (it is Bitmap) {
                Analytics.setLoading(true)

                // Cropping happens before rotation, so cropRect is in the captured frame's
                // unrotated coordinates. Results that are not a Bitmap are ignored.
                var bitmap = BitmapUtils2.BitmapLoader.cropBitmap(it, cropRect)

                bitmap = BitmapUtils2.BitmapLoader.rotateBitmap(bitmap, rotation)

                viewModelScope.launch {
                    startPhotoSearch(bitmap)
                }
            }
        }, {

        })
    }

    fun onPictureSelectedFromAlbum(image: Image) {
        // The camera is paused first, and it stays paused if the Glide load fails, because
        // onLoadFailed only logs.
        viewModelScope.launch {
            mCameraController.pause()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On API 29 and later the image is addressed by a content URI built from its id;
                // for example, id 42 becomes EXTERNAL_CONTENT_URI with "42" appended. Older
                // versions load from the file path.
                val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.id.toString())
                LogUtils.i("Camera control photo select: ${uri}")

                Glide.with(AppFeature.instance).asBitmap().load(uri).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        LogUtils.i("Camera control photo fetch succeed")
                        Analytics.setLoading(false)
                        Analytics.track(AnalyticsEvent.FETCH_SUCCEED)

                        viewModelScope.launch {
                            // The hashCode is the cache key that the album destination receives,
                            // so both must use the same value.
                            val hashCode = resource.hashCode()
                            BitmapUtils2.BitmapLoader.cacheBitmap(hashCode, resource)

                            val go = CameraControlFragmentDirections.gotoAlbum(hashCode)
                            mBindFragment.findNavController().navigate(go)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        LogUtils.i("Camera control photo fetch failed ${image.path}")
                    }
                })
            } else {
                LogUtils.i("Camera control photo select: ${image.toString()}")
                Glide.with(AppFeature.instance).asBitmap().load(image.path).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        LogUtils.i("Camera control photo fetch succeed")
                        Analytics.setLoading(false)
                        Analytics.track(AnalyticsEvent.FETCH_SUCCEED)

                        viewModelScope.launch {
                            BitmapUtils2.BitmapLoader.cacheBitmap(resource.hashCode(), resource)

                            val go = CameraControlFragmentDirections.gotoAlbum(resource.hashCode())
                            mBindFragment.findNavController().navigate(go)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        LogUtils.i("Camera control photo fetch failed ${image.path}")
                    }
                })
            }
        }
    }

    /**
     * Sets Scanning, then Succeeded or Failed. The searchState observer in bindFragment reacts to
     * the last two. On success, onSearchSucceeded navigates before the state changes.
     */
    private fun startPhotoSearch(bitmap: Bitmap) {
        viewModelScope.launch {
            searchState.value = CameraState.CameraStateScanning

            PhotoSearchApi.search(true, mBindFragment.viewLifecycleOwner, bitmap, { bitmap, result, bitmapUrl ->
                onSearchSucceeded(bitmap, result, bitmapUrl)

                searchState.value = CameraState.CameraStateSucceeded
            }, {
                Analytics.track(AnalyticsEvent.SEARCH_FAILED)

                onSearchFailed(it)

                searchState.value = CameraState.CameraStateFailed
            })
        }
    }

    private fun onSearchSucceeded(bitmap: Bitmap, result: WrapItemQuestionSearchResult, uuid: String) {
        // The bitmap is cached under its hashCode, and PhotoSearchResult carries that same key to
        // the result screen.
        BitmapUtils2.BitmapLoader.cacheBitmap(bitmap.hashCode(), bitmap)

        val searchResult = PhotoSearchResult(true, bitmap.hashCode(), result.requestId, uuid, result.itemSearchResults, null)

        // An empty result list sets code 2 and stays on this screen. Otherwise it navigates with
        // launchSingleTop, so a result screen already on top is reused rather than stacked.
        if (searchResult.results.isEmpty()) {
            resultState.value = 2

            Analytics.track(AnalyticsEvent.SEARCH_FAILED)
        } else {
            val navOptions = navOptions {
                launchSingleTop = true
            }
            val action = CameraControlFragmentDirections.actionSearchFinished(searchResult, null)
            mBindFragment.findNavController().navigate(action, navOptions)
        }
    }

    private fun onSearchFailed(e: Throwable) {
        // Both branches set failure code 3. Only errors that are not NetworkException are logged.
        if (e is NetworkException) {
            resultState.value = 3
        } else {
            LogUtils.e("Camera Control onSearchFailed", e)

            resultState.value = 3
        }
    }

    private inner class RotationOrientationListener(context: Context) :
        OrientationEventListener(context) {
        /**
         * Holds an index from 0 to 3, or -1 before any reading has been mapped.
         */
        private var rotation = -1
        private var lastOrientation = Int.MAX_VALUE
        /**
         * The last rotation index published to orientation, so delayed jobs do not publish the
         * same value twice.
         */
        private var pendingRotation = Int.MAX_VALUE

        override fun onOrientationChanged(orientation: Int) {
            // Magic number for throttle
            if (abs(lastOrientation - orientation) < 5) {
                return
            }
            lastOrientation = orientation

            viewModelScope.launch {
                handleRotationChange(orientation)
            }
        }

        private suspend fun handleRotationChange(orientation: Int) {
            val display = mBindFragment.view?.display
            // Determine the round display device rotation for a given raw orientation
            // changes to be propagated.
            if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN && display != null) {
                // Rounds to the nearest quarter turn. For 100: 100/45 = 2, plus 1 is 3, divided by
                // 2 is 1, so the index is 1. For 350: 7+1 = 8, 8/2 = 4, and 4%4 = 0. Readings of
                // 45..134 map to 1, and 315..359 wrap to 0.
                val newRotation = (((orientation / 45) + 1) / 2) % 4
                if (rotation != newRotation) {
                    rotation = newRotation

                    viewModelScope.launch {
                        // After 200 ms the job reads the current rotation, not the one that
                        // started it. Several quick turns therefore publish only the latest
                        // settled index, and pendingRotation stops repeat publishes.
                        delay(200)

                        if (rotation != pendingRotation) {
                            this@CameraControlViewModel.orientation.value = ROTATION_DEGREES[rotation]
                            pendingRotation = rotation
                        }
                    }
                }
            }
        }
    }

    companion object {
        // Maps display rotation constants to degrees.
        private val ROTATION_DEGREES = SparseIntArray().apply {
            put(Surface.ROTATION_0, 0)
            put(Surface.ROTATION_90, 90)
            put(Surface.ROTATION_180, 180)
            put(Surface.ROTATION_270, 270)
        }
    }
}
