/*
 * Binds a CameraX preview use case to the lifecycle owner found from the preview view, running as
 * a Runnable once the holder's camera provider future completes. It unbinds everything, binds,
 * subscribes to torch state, stores the camera on the holder, then attaches the surface provider.
 * Any throw along the way goes to onFailure and skips onSuccess.
 */
package com.ai.edu.ei.photosearch.ui.views

import android.util.AndroidRuntimeException
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner

internal class CameraBindTask constructor(
    internal val holder: CameraXPreview.CameraHolder,
    internal val cameraSelector: CameraSelector,
    internal val preview: CameraXPreview,
    private val onSuccess: () -> Unit,
    private val onFailure: (Throwable) -> Unit
) : Runnable {
    override fun run() {
        try {
            (holder.cameraProviderFuture.get() as ProcessCameraProvider).unbindAll()
            // A missing view tree owner is thrown, not returned, so the catch below reports it
            // through onFailure.
            val owner =
                preview.findViewTreeLifecycleOwner()
                    ?: throw AndroidRuntimeException("Life cycle owner is null!,camera can not bind !")
            //bind lifecycleOwner and lens using the processCameraProvider
            val camera = (this.holder.cameraProviderFuture.get() as ProcessCameraProvider).bindToLifecycle(
                owner,
                cameraSelector,
                holder.preview!!
            )
            // The observer is tied to owner, and unbindCamera in CameraXPreview removes it before
            // the next bind.
            val observer: Observer<Int> = TorchStateObserver<Int>(owner, this)
            val torchStateLiveData = camera.cameraInfo.torchState as LiveData<*>
            torchStateLiveData.observe(owner, observer)
            this.holder.camera = camera
            //connect the preview use case to the previewView
            holder.preview!!.setSurfaceProvider(this.preview.customPreviewView.createSurfaceProvider())
        } catch (fail: Throwable) {
            onFailure(fail)
            return
        }
        // the success callback runs after a successful bind
        onSuccess()
    }
}
