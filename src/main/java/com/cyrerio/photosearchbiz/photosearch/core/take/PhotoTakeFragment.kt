/*
 * Hosts the camera preview and connects it to a PhotoSearchImpl presenter in both directions.
 * newInstance stores the frame config and an optional callback in global registries. onCreate
 * reads the screen orientation and creates the presenter, and onViewCreated sets up the camera's
 * facing and margins. Camera events are written into the presenter's fields, while observed
 * presenter commands change facing, release the camera or toggle the torch. onDestroyView clears
 * the presenter's state before the view is torn down.
 */
package com.cyrerio.photosearchbiz.photosearch.core.take

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.common4.AppUtils2
import app.common4.ViewUtilsKt
import camera.listener.CameraEventListener
import app.lib.module.photosearch.api.registry.ConfigRegistry
import app.lib.module.photosearch.api.registry.ListenerRegistry
import camera.frame.FrameProvider
import camera.frame.LifecycleCallback
import app.lib.module.photosearch.api.presenter.PhotoSearchProvider
import search.sdk.image.Facing
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.core.base.BaseFragment
import com.cyrerio.photosearchbiz.photosearch.core.service.PhotoSearchImpl
import com.cyrerio.photosearchbiz.photosearch.core.widget.FocusCameraView

/**
 *  相机Fragment
 *
 *  @description 显示相机视图
 */
class PhotoTakeFragment : BaseFragment {

    companion object {

        const val TAG = "Search_PhotoTakeFragment"

        fun newInstance(
            takePageConfig: FrameProvider,
            listener: LifecycleCallback?
        ): PhotoTakeFragment {
            // The config goes into the shared registry, not the fragment's arguments, so every
            // instance reads whichever config was set last. A null listener leaves any earlier
            // registered listener in place.
            val fragment = PhotoTakeFragment()
            ConfigRegistry.instance.setImageConfig(takePageConfig)
            listener?.let {
                ListenerRegistry.instance.setImageListener(listener)
            }
            return fragment
        }

    }

    /**
     * FragmentManager needs a no-argument constructor to recreate the fragment.
     */
    constructor() : super()

    private var cameraView: FocusCameraView? = null

    private var isScreenPortrait: Boolean = true

    private var photoSearchService: PhotoSearchImpl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.search_fragment_take_new,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initCommandListener()
    }

    private fun initData() {
        isScreenPortrait = ViewUtilsKt.isScreenPortrait(requireActivity())
        // The cast throws ClassCastException if the provider returns another presenter type.
        photoSearchService = PhotoSearchProvider.instance.createPresenter(requireActivity()) as PhotoSearchImpl
    }

    private fun initView() {
        // Safe to assert non-null here because initView runs from onViewCreated.
        cameraView = view!!.findViewById<FocusCameraView>(R.id.take_camera_view)
        cameraView?.setCameraFacing(ConfigRegistry.instance.imageConfig.facing)
        cameraView?.let {
            val margins = it.layoutParams as ViewGroup.MarginLayoutParams
            // Portrait uses previewRect and landscape uses overlayRect, each applied as four
            // margins.
            val rect = if (isScreenPortrait)
                ConfigRegistry.instance.imageConfig.previewRect
            else
                ConfigRegistry.instance.imageConfig.overlayRect
            margins.setMargins(
                rect.left.toInt(),
                rect.top.toInt(),
                rect.right.toInt(),
                rect.bottom.toInt()
            )
            it.layoutParams = margins
        }
    }

    private fun initListener() {
        // Each callback forwards its value into the matching presenter field and does nothing if
        // the presenter was not created.
        cameraView?.setCameraListener(object: CameraEventListener {
            override fun onCameraFacing(cameraFacing: Facing) {
                photoSearchService?.cameraFacing?.value = cameraFacing
            }

            override fun setFlashEnabled(enabled: Boolean) {
                photoSearchService?.torchOn?.value = enabled
            }

            override fun onCameraError() {
                // Uses the application context, so the toast does not depend on the fragment still
                // being attached.
                val msg: String = AppUtils2.getAppContext()
                    .getString(R.string.search_error_camera_open_error)
                AppUtils2.showToast2(msg)
            }

            override fun setShutterEnabled(enabled: Boolean) {
                photoSearchService?.cameraReady?.value = enabled
            }

            override fun onPictureTaken(rawBitmap: Bitmap?) {
                photoSearchService?.capturedBitmap?.value = rawBitmap
            }

            override fun onPreviewSizeChanged(pair: Pair<Int, Int>) {
                photoSearchService?.orientation?.value = pair
            }

            override fun onTouch(event: MotionEvent) {
                photoSearchService?.motionListener?.invoke(event)
            }
        })
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and added again when it is recreated.
     */
    private fun initCommandListener() {
        // 用于改变相机视图facing方向
        photoSearchService?.facingChange?.observe(viewLifecycleOwner, Observer {
            it?.let {
                // facingChange also rebinds the camera to the view lifecycle, unlike
                // facingCallback below, which only sets the facing.
                cameraView?.setCameraFacing(it)
                cameraView?.bindLifecycle(viewLifecycleOwner)
            }
        })

        // 用于释放相机
        photoSearchService?.searchStarted?.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Any non-null value releases the camera, whatever that value is.
                cameraView?.releaseCamera()
            }
        })

        // 用于改变相机方向
        photoSearchService?.facingCallback?.observe(viewLifecycleOwner, Observer {
            it?.let {
                cameraView?.setCameraFacing(it)
            }
        })

        // 用于开关闪光灯
        photoSearchService?.flashLight?.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it)
                    cameraView?.enableTorch()
                else
                    cameraView?.disableTorch()
            }
        })
    }

    override fun onDestroyView() {
        photoSearchService?.apply {
            // Presenter state is cleared before the view is destroyed, so a recreated view does
            // not start from stale values.
            clearAllState()
        }
        super.onDestroyView()
    }

}
