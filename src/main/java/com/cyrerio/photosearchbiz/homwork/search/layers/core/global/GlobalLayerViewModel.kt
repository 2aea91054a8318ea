/*
 * Keeps an orientation detector alive for as long as the view model lives, and routes the
 * detector's orientation callback into the degrees live data. The detector is created, wired and
 * enabled in init, and degrees is seeded from its current direction. In onCleared the detector is
 * detached and disabled.
 */
package com.cyrerio.photosearchbiz.homwork.search.layers.core.global

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import biz.photo.search.ui.layers.common.viewmodel.BaseViewModel
import biz.photo.search.ui.layers.core.impl.global.GlobalLayer
import biz.photo.search.ui.layers.core.impl.global.OrientationDetector

class GlobalLayerViewModel(application: Application) : BaseViewModel(application) {
    val degrees = MutableLiveData<Pair<Int, Int>>()

    lateinit var globalLayer: GlobalLayer

    fun reset() {
    }

    /**
     * Clearing the callback before disabling stops the detector from reaching degrees after the
     * view model is gone.
     */
    override fun onCleared() {
        layer?.let {
            it.onDegreeChanged = null
            it.disable()
        }
    }

    class GlobalLayerViewModelFactory(private val mApplication: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GlobalLayerViewModel(mApplication) as T
        }
    }

    /**
     * Its null initializer runs before the init block below, because Kotlin runs initializers in
     * textual order, so the assignment made there is not overwritten.
     */
    private var layer: OrientationDetector? = null

    init {
        val detector = OrientationDetector(getApplication<Application>()).also {
            it.onDegreeChanged = { orien ->
                degrees.a(orien)
            }
            // Both values start from the detector's current direction
            degrees.a(Pair(it.direction.degree, it.direction.degree))
        }
        layer = detector
        if (!detector.enabled) {
            detector.enable()
        }
    }
}
