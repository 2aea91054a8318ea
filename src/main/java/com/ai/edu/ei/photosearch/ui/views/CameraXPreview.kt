/*
 * Hosts a CameraX preview inside a FrameLayout and takes photos by redrawing a bitmap from the
 * preview texture, with no image capture use case. Binding is asynchronous: bindCamera hands a
 * CameraBindTask to the provider future, which stores cameraHolder.camera on the main thread once
 * binding succeeds. Attaching binds, each ON_START after the first rebinds, and unbindCamera
 * releases everything, including after each photo. Two flags, set by the mask fade-out and preview
 * fade-in in startPreview, hold off photos while those fades run. Callers reach it through
 * viewModel, which acts only while the view is attached.
 */
package com.ai.edu.ei.photosearch.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AndroidRuntimeException
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.ai.edu.ei.photosearch.R
import com.ai.edu.ei.photosearch.util.BitmapUtils2
import com.ai.edu.ei.photosearch.util.buildEnd
import com.ai.edu.ei.photosearch.util.gone
import com.ai.edu.ei.photosearch.util.visible
import com.ai.edu.ei.photosearch.viewmodel.CameraXPreviewAdapter
import com.ai.em.EmLogEx.LogUtils
import com.blankj.utilcode.util.h_2
import errors.common.core.app.api.exceptions.LOG
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraXPreview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Builder defaults are the back lens with fast capture and the picture mask on; the Builder
     * has no lens setter, so lensFacing stays back-facing.
     */
    data class CameraConfig(
        val lensFacing: Int,
        val useFastPictureTake: Boolean,
        val needPictureMask: Boolean
    ) {
        class Builder {
            private var lensFacing = CameraSelector.LENS_FACING_BACK
            private var useFastPictureTake = true
            private var needPictureMask = true

            fun setNeedPictureMask(noMask: Boolean): Builder {
                needPictureMask = noMask
                return this
            }

            fun setUseFastPictureTake(useFastPictureTake: Boolean): Builder {
                this.useFastPictureTake = useFastPictureTake
                return this
            }

            fun build(): CameraConfig {
                return CameraConfig(
                    lensFacing,
                    useFastPictureTake,
                    needPictureMask,
                )
            }
        }

    }

    /**
     * Created once per view, so the provider future and the bound camera persist across rebinds
     * and re-attaches.
     */
    private val cameraHolder: CameraHolder = CameraHolder()

    /**
     * Inner so it can use the enclosing view's context to get the camera provider. preview is set
     * in init and camera by CameraBindTask after a successful bind; until then camera is null and
     * the torch methods do nothing.
     */
    inner class CameraHolder {
        var preview: Preview? = null
        var camera: Camera? = null
        val lensFacing: Int = CameraSelector.LENS_FACING_BACK
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    }

    companion object {
        private const val ANIMATION_SLOW = 700L
        private const val ANIMATION_FAST = 300L
    }

    /**
     * Skips the first ON_START because onAttachedToWindow has already queued a bind; later starts
     * rebind.
     */
    private var firstStart = true
    internal var customPreviewView: CustomPreviewView
        private set
    private var maskView: ImageView
    private lateinit var cameraExecutor: ExecutorService
    private var cameraConfig: CameraConfig
    /**
     * Each flag is true only while its fade from startPreview runs; isReady and startPreview read
     * them and unbindCamera clears them.
     */
    private var cameraPreviewAnimationRunning = false
    private var maskAnimationRunning = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.camera, this, false)
        this.addView(view)
        cameraConfig = CameraConfig.Builder()
            .setNeedPictureMask(true)
            .setUseFastPictureTake(true)
            .build()
        customPreviewView = findViewById(R.id.view_finder)
        maskView = findViewById(R.id.mMaskView)
        cameraHolder.preview =
            Preview.Builder().a_6(0).build()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        if (firstStart) {
            firstStart = false
        } else {
            rebindCamera()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onContainerStop() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new executor on every attach, since detach shuts the previous one down and a shut-down
        // executor cannot be reused.
        cameraExecutor = Executors.newSingleThreadExecutor()
        // bindCamera only queues the bind, so the enableTorch(false) below reaches only a camera
        // stored by an earlier bind; on the first attach camera is null and it does nothing.
        bindCamera(onSuccess = {
            logSuccess("open camera on view created")
        }, onFailure = {
            logFailure("open camera on view created", it)
        })
        //make sure torch off
        enableTorch(false)
        // Registers for ON_START so onStart can rebind; with no view tree owner nothing is
        // registered and no rebind happens.
        val viewLifecycleOwner = findViewTreeLifecycleOwner()
        viewLifecycleOwner?.lifecycle?.addObserver(this)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cameraExecutor.shutdown()
        val viewLifecycleOwner = findViewTreeLifecycleOwner()
        viewLifecycleOwner?.lifecycle?.removeObserver(this)
    }

    private fun rebindCamera() {
        unbindCamera()
        bindCamera(onSuccess = {
            logSuccess("open camera on view rePreviewInternal")
        }, onFailure = {
            logFailure("open camera on view rePreviewInternal", it)
        })
    }


    /**
     * True only when the texture view and its size exist and neither fade is running, so a capture
     * never overlaps the fades started by startPreview.
     */
    private fun isReady(): Boolean {
        return customPreviewView.getTextureSize() != null && customPreviewView.getTextureView() != null && !maskAnimationRunning && !cameraPreviewAnimationRunning
    }

    /**
     * Turns the torch off and drops torch observers before unbindAll, while the camera is still
     * bound. Failures are logged and swallowed, so callers cannot tell whether the unbind
     * happened.
     */
    private fun unbindCamera() {
        LogUtils.i("Camera unbind!")
        try {
            enableTorch(false)

            val owner = findViewTreeLifecycleOwner()
            owner?.let {
                cameraHolder.camera?.cameraInfo?.torchState?.removeObservers(owner)
            }
            (cameraHolder.cameraProviderFuture.get() as ProcessCameraProvider).unbindAll()
            // Clears the flags so fades still in progress do not block the next startPreview or
            // photo.
            cameraPreviewAnimationRunning = false
            maskAnimationRunning = false
        } catch (e: Throwable) {
            LOG.e("CameraXPreview", e)
        }
    }

    /**
     * Each operation runs only while the view is attached; otherwise it only logs and neither
     * callback is invoked, so callers must not wait on them.
     */
    val viewModel = object : CameraXPreviewAdapter() {
        override fun takePicture(successCall: (Bitmap) -> Unit, failedCall: (Throwable) -> Unit) {
            if (isAttachedToWindow) {
                takePhotoFast(successCall, failedCall)
            } else {
                LogUtils.w("View is not attached to window")
            }
        }

        override fun openCamera(successCall: () -> Unit, failedCall: (Throwable) -> Unit) {
            if (isAttachedToWindow) {
                startPreview(successCall, failedCall)
            } else {
                LogUtils.w("View is not attached to window")
            }

        }

        override fun closeCamera() {
            if (isAttachedToWindow) {
                stopCamera()
            } else {
                LogUtils.w("View is not attached to window")
            }
        }

        override fun switchTorch() {
            if (isAttachedToWindow) {
                toggleTorch()
            } else {
                LogUtils.w("View is not attached to window")
            }
        }
    }

    /**
     * With no bound camera torchState is null, isTorchOn returns false, and enableTorch(true) then
     * does nothing because camera is null.
     */
    fun toggleTorch() {
        enableTorch(!isTorchOn())
    }

    /**
     * Returns at once; the CameraBindTask runs on the main thread when the provider future
     * completes, or straight away if it already has, and reports through the given callbacks.
     */
    private fun bindCamera(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        //bind lifecycleOwner and lens using the processCameraProvider
        val cameraSelector = CameraSelector.Builder().requireLensFacing(cameraHolder.lensFacing).build()

        cameraHolder.cameraProviderFuture.addListener(
            CameraBindTask(
                cameraHolder,
                cameraSelector,
                this@CameraXPreview,
                onSuccess,
                onFailure
            ), ContextCompat.getMainExecutor(context)
        )
    }

    /**
     * Builds the photo from customPreviewView.captureBitmap() through drawTextureToBitmap. Once a
     * bitmap has been captured the camera is unbound whether or not cropping succeeds, so
     * startPreview is needed before the next photo; the not-ready and null-capture exits return
     * before that unbind.
     */
    private fun takePhotoFast(onSuccess: (Bitmap) -> Unit, onFailure: (Throwable) -> Unit) {
        LogUtils.i("start takePhotoFast")
        if (!isReady()) {
            LogUtils.w("Camera is not ready ,please try again later!")
            onFailure(AndroidRuntimeException("Camera is not ready ,please try again later!"))
            return
        }
        try {
            val bitmap = customPreviewView.captureBitmap()
            if (bitmap == null) {
                LogUtils.w("Can take image shot by texture view")
                onFailure(AndroidRuntimeException("Can take image shot by texture view"))
                return
            }
            // drawTextureToBitmap already calls onFailure whenever it returns null, so a null
            // here is not reported again.
            val croppedBitmap = drawTextureToBitmap(bitmap, onSuccess, onFailure)
            if (croppedBitmap != null) {
                // The mask shows the cropped photo over the preview until startPreview fades it
                // out.
                if (cameraConfig.needPictureMask) showPictureMask(croppedBitmap)
                onSuccess(croppedBitmap)
            }
            unbindCamera()

        } catch (e: Throwable) {
            onFailure(e)
        }
    }

    fun isTorchOn(): Boolean {
        return (cameraHolder.camera?.cameraInfo?.torchState?.value == TorchState.ON)
    }

    fun enableTorch(isEnable: Boolean) {
        cameraHolder.camera?.cameraControl?.enableTorch(isEnable)
    }


    /**
     * Redraws the captured bitmap with the texture view's translationX, scaleX and scaleY so the
     * result matches the texture view's transform, then crops to this view's width and height.
     * Example: a 1080x1920 texture with scaleX 1.5 pivots at x 540, so 1080 source columns become
     * 1620 wide, spanning -270 to 1350, and the 1080-wide bitmap keeps the middle 720 source
     * columns. Every null is reported through onFailure before returning null.
     */
    private fun drawTextureToBitmap(
        bitmap: Bitmap, onSuccess: (Bitmap) -> Unit, onFailure: (Throwable) -> Unit
    ): Bitmap? {
        val textureSize = customPreviewView.getTextureSize()
        val textureView = customPreviewView.getTextureView()
        if (textureSize == null || textureView == null) {
            LogUtils.w("Photo is not ready for fast photo taken!")
            onFailure(AndroidRuntimeException("Photo is not ready for fast photo taken!"))
            return null
        }
        val imageView = ImageView(context)
        //Create a temp bitmap size of the texture.
        val tempBitmap =
            Bitmap.createBitmap(textureSize.width, textureSize.height, Bitmap.Config.ARGB_8888)
        //Setup image view to draw texture bitmap.
        imageView.layoutParams =
            LayoutParams(textureSize.width, textureSize.height)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.translationX = textureView.translationX
        imageView.pivotX = textureSize.width / 2f
        imageView.scaleX = textureView.scaleX
        imageView.scaleY = textureView.scaleY
        imageView.setImageBitmap(bitmap)
        //Draw view to bitmap
        val canvas = Canvas(tempBitmap)
        imageView.layout(0, 0, textureSize.width, textureSize.height)
        // The ImageView has no parent to apply its transform, so its matrix is put on the canvas
        // by hand; without this the scale and translation would be lost.
        canvas.concat(imageView.matrix)
        imageView.draw(canvas)
        var cropBitmap = BitmapUtils2.cropByScale(
            tempBitmap, imageView.scaleX,
            imageView.scaleY
        )
        cropBitmap = BitmapUtils2.cropToSize(cropBitmap, this.width, height)
        if (cropBitmap == null) {
            LogUtils.w("Can not crop the photo to the view size!")
            onFailure(AndroidRuntimeException("Can not crop the photo to the view size!"))
            return null
        }
        return cropBitmap
    }

    private fun showPictureMask(bitmap: Bitmap) {
        h_2.a {
            maskView.setImageBitmap(bitmap)
            maskView.visible()
        }
    }

    /**
     * Queues a bind, then fades the photo mask out over 700 ms and the texture in from transparent
     * over 300 ms. It refuses only when both fades are still running; when just one is, it logs
     * and continues.
     */
    fun startPreview(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        if (cameraPreviewAnimationRunning || maskAnimationRunning) {
            LogUtils.w("Camera status error ! Camera is busy,please try again later!" + "mCameraPreviewViewAnimationRunning: " + cameraPreviewAnimationRunning + "  mMaskViewAnimationRunning: " + maskAnimationRunning)
            if (cameraPreviewAnimationRunning == maskAnimationRunning) {
                LogUtils.w("Camera is busy,please try again later!")
                onFailure(AndroidRuntimeException("Camera is busy,please try again later!"))
                return
            }
        }
        bindCamera(onSuccess, onFailure)
        h_2.a {
            maskView.animate()?.let { maskAnimator ->
                maskAnimator.cancel()
                maskAnimator.alpha(0f)?.let { fadeOut ->
                    fadeOut.setDuration(ANIMATION_SLOW)
                    // The flag flips in the animator's start and end callbacks, so it tracks the
                    // running fade; the mask is reset to full alpha after hiding so the next
                    // showPictureMask appears opaque.
                    fadeOut.buildEnd(
                        startCall = {
                            maskAnimationRunning = true
                        },
                        endCall = {
                            maskView.gone()
                            maskView.alpha = 1.0f
                            maskAnimationRunning = false
                        },

                        )
                    fadeOut.start()
                }
            }
            val textureView = customPreviewView.getTextureView()
            if (textureView != null) {
                // Starting the texture transparent makes the new preview fade in under the fading
                // mask.
                textureView.alpha = 0f
                textureView.animate()?.let { textureAnimator ->
                    textureAnimator.cancel()
                    textureAnimator.alpha(1.0f)?.let { fadeIn ->
                        fadeIn.setDuration(ANIMATION_FAST)
                        fadeIn.buildEnd(startCall = {
                            cameraPreviewAnimationRunning = true
                        }, endCall = {
                            textureView.alpha = 1.0f
                            cameraPreviewAnimationRunning = false
                        })
                        fadeIn.start()
                    }
                }
            }
        }
    }

    fun stopCamera() {
        unbindCamera()
    }

    private fun logSuccess(message: String) {
        LogUtils.i("Succeed: $message")
    }

    private fun logFailure(message: String, fail: Throwable) {
        LogUtils.e("failed", message, fail)
    }
}
