/*
 * Holds the camera layer's state: the CameraView, a sensor event queue, an orientation listener
 * and LiveData for sensor value, permission and the last bitmap. SensorLayer sets sensorLayer and
 * camera before any method that uses them. A permission request reports its result only through
 * permissionGranted. onCleared removes queue callbacks and unregisters the orientation listener.
 */
package com.cyrerio.photosearchbiz.homwork.search.layers.core.sensor

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welsato.common.camera.sdk.CameraView
import com.cyrerio.photosearchbiz.homwork.search.layers.core.global.GlobalLayerViewModel
import lib.permission.runtime.request.core.PermissionRequester
import lib.search.core.photo.kit.camera.layers.sensor.OrientationListener
import lib.search.core.photo.kit.camera.layers.sensor.SensorEventCallback
import lib.search.core.photo.kit.camera.layers.sensor.SensorEventQueue
import lib.search.core.photo.kit.ui.viewmodel.BaseViewModel

open class SensorViewModel(application: Application) : BaseViewModel(application) {
    /**
     * lateinit, set by SensorLayer.onCreateView; applyPermission and orientationEvent fail if used
     * earlier.
     */
    lateinit var sensorLayer: SensorLayer
    lateinit var camera: CameraView
    val eventQueue = SensorEventQueue()
    private var orientationListener: OrientationListener? = null
    /**
     * Starts at 100.0f until the orientation listener reports a value.
     */
    val sensorValue: MutableLiveData<Float> = MutableLiveData(100.0f)
    /**
     * Replaced with the real permission state by initSensor.
     */
    val permissionGranted: MutableLiveData<Boolean> = MutableLiveData(false)
    val lastBitmap: MutableLiveData<Bitmap?> = MutableLiveData(null)
    /**
     * Resolved on first access from the activity-scoped GlobalLayerViewModel, so fragments of the
     * same activity share it. It needs sensorLayer to be attached.
     */
    val orientationEvent: MutableLiveData<Pair<Int, Int>> by lazy {
        ViewModelProvider(sensorLayer.requireActivity()).get(GlobalLayerViewModel::class.java).degrees
    }

    /**
     * Unregistering stops sensor callbacks into a cleared model.
     */
    override fun onCleared() {
        eventQueue.callbacks.clear()
        orientationListener?.apply {
            listener = null
            sensorManager?.unregisterListener(this)
        }
    }

    /**
     * True means the camera was opened. False means a request was started and the camera was not
     * opened, so the caller must wait for permissionGranted.
     */
    fun ensureCameraReady(): Boolean {
        if (hasCameraPermission()) {
            camera.open()
            return true
        } else {
            applyPermission()
            return false
        }
    }

    /**
     * The result arrives later through permissionGranted and is not returned.
     */
    fun applyPermission() {
        val request = PermissionRequester.with(sensorLayer)
        request.permissions(Manifest.permission.CAMERA)
        request.onDenied {
            permissionGranted.value = false
        }
        request.onGranted {
            permissionGranted.value = true
        }
    }

    fun clearLastBitmap() {
        lastBitmap.value = null
    }

    /**
     * Uses the application context, so it works without an attached fragment.
     */
    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            getApplication<Application>().applicationContext,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    open fun initSensor() {
        orientationListener = OrientationListener().apply {
            listener = { sensorValue.value = it }
        }
        eventQueue.addCallback(SensorEventCallback(this))
        permissionGranted.value = hasCameraPermission()
    }

    class SensorViewModelFactory(private val mApplication: Application) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds a SensorViewModel; the cast is unchecked.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return SensorViewModel(mApplication) as T
        }
    }
}
