/*
 * Runs the camera screen's controls on top of a camera view. Buttons send their actions to
 * CameraControlViewModel, and the fragment watches the view model's flashlightState,
 * rotationState, searchState and busyState to update icons, rotate controls, lock the UI while
 * scanning and show notices. Taking a photo passes the crop view's current rect to the view model.
 * Geometry that needs measured views is posted to a view and then launched on the view lifecycle
 * scope. A Handler holding a weak reference hides the notice three seconds after it is shown, and
 * gallery picks come back through onActivityResult.
 */
package com.ai.edu.ei.photosearch.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.AndroidRuntimeException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ai.edu.ei.photosearch.R
import com.ai.edu.ei.photosearch.activity.PhotoSearchActivity
import com.ai.edu.ei.photosearch.analytics.event.Analytics
import com.ai.edu.ei.photosearch.databinding.FragmentCameraControlBinding
import com.ai.edu.ei.photosearch.ui.views.CustomCropView
import com.ai.edu.ei.photosearch.util.CameraState
import com.ai.edu.ei.photosearch.util.ViewClickUtils
import com.ai.edu.ei.photosearch.util.ViewUtils
import com.ai.edu.ei.photosearch.viewmodel.CameraControlViewModel
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.fragment_camera_control.*
import kotlinx.coroutines.launch

class CameraControlFragment : BaseFragment<FragmentCameraControlBinding>(){

    /**
     * Created in createBinding, which runs before onViewCreated, so the binding and every observer
     * below see the same instance.
     */
    private lateinit var viewModel: CameraControlViewModel

    /**
     * The -1 sentinel matches no real orientation, so the first applyOrientation call always runs.
     * After that, repeats of the same orientation are skipped.
     */
    private var lastOrientation = -1





    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCameraControlBinding {
        // Scoped to this fragment, so the view model survives configuration changes as long as the
        // fragment does.
        viewModel = ViewModelProvider(this).get(CameraControlViewModel::class.java)
        val layout = FragmentCameraControlBinding.inflate(inflater, container, false)
        layout.viewModel = viewModel
        return layout
    }

    /**
     * Must be set before any path reaches hideNoticeView or showNoticeView, because both call
     * removeMessages on it.
     */
    private lateinit var mHandler: FragmentHandler

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Views are wired up in onViewCreated.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is bound and the handler created before any observer is registered,
        // because the busyState and touchEvents observers lead to hideNoticeView, which uses
        // mHandler.
        viewModel.bindFragment(this)
        mHandler = FragmentHandler(this)
        viewModel.setCameraController(mCamera.viewModel)

        ViewClickUtils.setClickListener(button_close_camera) {
            closeCamera()
        }

        initCropRect()

        if (!viewModel.consumeUserGuideShown()) {
            // The crop view is notified only when consumeUserGuideShown returns false.
            mCropView.notifyCropChanged()
        }

        viewModel.flashlightState.observe(viewLifecycleOwner, Observer { b ->
            if (b!!) {
                // The observer assumes flashlightState never emits null, because b!! throws on
                // null.
                button_flashlight.setImageResource(R.mipmap.button_flashlight_active)
            } else {
                button_flashlight.setImageResource(R.mipmap.button_flashlight)
            }
        })

        ViewClickUtils.setClickListener(button_flashlight) {
            viewModel.startCameraController()
            // Each of the three action buttons hides the crop guide views after acting.
            mCropView.hideGuideViews()
        }


        ViewClickUtils.setClickListener(button_open_album_selector) {
            openImagePicker()
            mCropView.hideGuideViews()
        }

        ViewClickUtils.setClickListener(button_take_picture) {
            viewModel.takePhoto(mCropView.cropRect)
            mCropView.hideGuideViews()
        }

        viewModel.rotationState.observe(viewLifecycleOwner, Observer {
            // While scanning, rotation events are dropped. The searchState observer below applies
            // the latest rotation once scanning ends.
            if(viewModel.searchState.value != CameraState.CameraStateScanning) {
                applyOrientation(it!!)
            }
        })

        viewModel.searchState.observe(viewLifecycleOwner, Observer {
            // Scanning starts the scan animation. Idle leaves the crop view untouched, and any
            // other state stops the scan view.
            if(it == CameraState.CameraStateScanning)
                mCropView.startScanAnim()
            else
                if(it != CameraState.CameraStateIdle)
                    mCropView.stopScanView()
        })

        viewModel.searchState.observe(viewLifecycleOwner, Observer {
            if (it == CameraState.CameraStateScanning) {
                // While scanning, the crop cannot be edited and the shooting controls and toast
                // are hidden. Every other state restores them.
                mCropView.isEnabled = false

                ViewUtils.hideControl(button_take_picture)
                ViewUtils.hideControl(button_open_album_selector)
                ViewUtils.hideControl(button_flashlight)
                ViewUtils.hideControl(toast)
            } else {
                mCropView.isEnabled = true

                ViewUtils.showControl(button_take_picture)
                ViewUtils.showControl(button_open_album_selector)
                ViewUtils.showControl(button_flashlight)
                ViewUtils.showControl(toast)

                // Reapplies the rotation that may have been skipped during scanning, using 0 when
                // there is none. applyOrientation still returns early if the value equals
                // lastOrientation.
                applyOrientation(viewModel.rotationState.value ?: 0)
            }
        })

        observeState()

        setupCropListener()
    }

    private fun initCropRect() {
        val scope = viewLifecycleOwner.lifecycleScope
        // Posting waits until the views are laid out, so bottom, top and width hold measured
        // values. The crop zone runs horizontally from the margin to the container width minus the
        // margin, and vertically from the close button's bottom to the shutter's top. For example,
        // a 32 px margin and a 1080 px container give left 32 and right 1048.
        mCropView.post {
            scope.launch {
                val ctrlMargin = resources.getDimensionPixelSize(R.dimen.photo_crop_margin)
                val left = ctrlMargin

                val top = button_close_camera.bottom

                val right = mContainer.width - ctrlMargin

                val bottom = button_take_picture.top
                val r = Rect(left, top, right, bottom)
                mCropView.setCropZone(r)
            }
        }
    }


    private fun rotateToast(rotation: Float) {
        val scope = viewLifecycleOwner.lifecycleScope

        // The runnable is posted so it reads the toast and container sizes after layout.
        mContainer.post(ToastRotateRunnable(this, scope, rotation))

    }


    /**
     * Keeps the rotation hint toast readable when it is turned sideways. At 90 or 270 degrees it
     * shifts the toast sideways, offset from the screen centre by the align-left dimension plus
     * half the toast's height, and vertically to the midpoint between the close button and the
     * shutter. At any other angle both translations reset to 0.
     */
    private class ToastRotateRunnable(
        private val fragment: CameraControlFragment,
        private val scope: LifecycleCoroutineScope,
        private val degrees: Float
    ) : Runnable {
        override fun run() {
            scope.launch {
                fragment.requireView().findViewById<ConstraintLayout>(R.id.toast).rotation = degrees

                var x = 0f
                x = if(degrees == 90f) {
                    val left = fragment.resources.getDimension(R.dimen.camera_hint_align_left)
                    // For example, with align-left 40, toast height 100 and container width 1080,
                    // x = 40 + 50 - 540 = -450. For 270 degrees the same inputs give +450.
                    left + fragment.requireView().findViewById<View>(R.id.toast).height / 2 - fragment.requireView().findViewById<View>(R.id.mContainer).width / 2
                } else if(degrees == 270f) {
                    fragment.requireView().findViewById<View>(R.id.mContainer).width / 2 - (fragment.resources.getDimension(R.dimen.camera_hint_align_left) + fragment.requireView().findViewById<View>(R.id.toast).height / 2)
                } else {
                    0f
                }
                fragment.requireView().findViewById<View>(R.id.toast).translationX = x

                var y = 0f
                if(degrees == 90f || degrees == 270f) {
                    // For example, with the shutter top at 1800, the close button bottom at 200
                    // and the toast top at 1600, y = (1800 + 200) / 2 - 1600 = -600.
                    y = ((fragment.requireView().findViewById<View>(R.id.button_take_picture).top + fragment.requireView().findViewById<View>(R.id.button_close_camera).bottom) / 2 - fragment.requireView().findViewById<View>(R.id.toast).top).toFloat()
                }

                fragment.requireView().findViewById<View>(R.id.toast).translationY = y
            }
        }
    }


    private fun setupCropListener() {
        // CropTouchListener is a singleton, so the same listener instance is installed every time
        // the view is created.
        mCropView.setonCropChangedOnTouchUpListener(CropTouchListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Check if this is the request from Image Picker
        if (ImagePicker.shouldHandleResult(requestCode, resultCode, data, 100)) {

            // Getting the selected images from image picker
            val images = ImagePicker.getImages(data)
            if (images.size > 1) {
                throw AndroidRuntimeException("You shouldn't select more than one photo!")
            }

            if (images.size == 0) {
                throw AndroidRuntimeException("You must select one photo!")
            }

            viewModel.onPictureSelectedFromAlbum(images[0])
        }
    }

    /**
     * The no-argument Handler uses the Looper of the thread that creates it, here the main thread
     * in onViewCreated. The WeakReference lets a pending delayed message outlive the fragment
     * without keeping it alive.
     */
    class FragmentHandler constructor(fragment: CameraControlFragment) : Handler() {

        private val host: WeakReference<CameraControlFragment> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Message 1 is the delayed hide sent by showNoticeView. It takes effect only if
                // the fragment is still added, not being removed, and its activity is neither
                // finishing nor destroyed.
                1 -> {

                    val fragment: CameraControlFragment = host.get() ?: return
                    val valid = fragment.isAdded && !fragment.isRemoving &&
                            (fragment.activity != null && fragment.activity!!.run { !isFinishing && !isDestroyed })

                    if (valid) {
                        fragment.hideNoticeView()
                    }
                }
            }
        }
    }

    /**
     * Hiding the notice cancels any pending hide message, so a later showNoticeView starts a fresh
     * timer.
     */
    private fun hideNoticeView() {

        notice_hint.let {
            ViewUtils.hideView(it)
        }

        hint.setText(R.string.hint_camera_normal)

        mCropView.applyNormalNotice()


        mHandler.removeMessages(1)
    }

    private fun showNoticeView() {

        notice_hint.let {
            ViewUtils.showControl(it)
        }

        mCropView.applyStrongNotice()

        // Any earlier pending hide is removed first, so each call restarts the full 3000 ms
        // countdown rather than hiding early.
        mHandler.removeMessages(1)
        mHandler.sendEmptyMessageDelayed(1, 3000)
    }

    override fun onResume() {
        super.onResume()
        // The camera is marked active only between onResume and onPause.
        ViewUtils.setCameraActive(this, true)
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.setCameraActive(this, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun observeState() {

        // A busyState of 2 shows the empty-result strings and 3 shows the network-error strings,
        // both with the strong notice. Any other value, null included, restores the normal hint
        // and hides the notice.
        viewModel.busyState.observe(viewLifecycleOwner, Observer { b ->
            when (b) {
                2 -> {
                    notice_hint_text.setText(R.string.strength_notice_hint_empty_result)
                    hint.setText(R.string.hint_empty_result)
                    showNoticeView()

                }
                3 -> {
                    notice_hint_text.setText(R.string.strength_notice_hint_network_error)
                    hint.setText(R.string.hint_network_error)
                    showNoticeView()
                }
                else -> {
                    hint.setText(R.string.hint_camera_normal)
                    hideNoticeView()
                }
            }
        })

        (activity as PhotoSearchActivity).touchEvents.observe(viewLifecycleOwner, Observer {
            hideNoticeView()
        })
    }

    /**
     * Logs the "photo" analytics event each time the user lifts a finger after changing the crop.
     */
    private object CropTouchListener: (Rect) -> Unit {
        override fun invoke(p1: Rect) {
            this.onCropTouchUp(p1)
        }

        private fun onCropTouchUp(r : Rect) {
            Analytics.logEvent("photo")
        }
    }

    /**
     * Re-centres the crop rect between the close button's bottom and the shutter's top at its
     * initial size. At 0 or 180 degrees the width runs horizontally, and at any other angle width
     * and height swap. For example, width 800, height 600 and centre (540, 1000) give Rect(140,
     * 700, 940, 1300), and rotated give Rect(240, 600, 840, 1400).
     */
    private class CropRectRotateRunnable(private val fragment: CameraControlFragment, private val scope: LifecycleCoroutineScope,
                                         private val degrees: Float, private val cropWidth: Int, private val cropHeight: Int): Runnable {
        override fun run() {
            scope.launch {
                val rect = if(degrees == 0f || degrees == 180f) {
                    val cx = fragment.requireView().findViewById<View>(R.id.mContainer).width / 2
                    val cy = (fragment.requireView().findViewById<View>(R.id.button_close_camera).bottom + fragment.requireView().findViewById<View>(R.id.button_take_picture).top) / 2
                    Rect(cx - cropWidth / 2, cy - cropHeight / 2, cx + cropWidth / 2, cy + cropHeight / 2)
                } else {
                    val cx = fragment.requireView().findViewById<View>(R.id.mContainer).width / 2
                    val cy = (fragment.requireView().findViewById<View>(R.id.button_close_camera).bottom + fragment.requireView().findViewById<View>(R.id.button_take_picture).top) / 2
                    Rect(cx - cropHeight / 2, cy - cropWidth / 2, cx + cropHeight / 2, cy + cropWidth / 2)
                }

                // setCropRect is called before resetCropRect.
                fragment.requireView().findViewById<CustomCropView>(R.id.mCropView).setCropRect(rect)
                fragment.requireView().findViewById<CustomCropView>(R.id.mCropView).resetCropRect()
            }
        }
    }

    private fun rotateCropRect(orientation: Float) {
        val scope = viewLifecycleOwner.lifecycleScope
        // The initial crop size is read on the calling thread, and the runnable then computes the
        // rect after layout.
        val cropWidth = resources.getDimensionPixelSize(R.dimen.photo_crop_init_width)
        val cropHeight = resources.getDimensionPixelSize(R.dimen.photo_crop_init_height)

        mContainer.post(CropRectRotateRunnable(this, scope, orientation, cropWidth, cropHeight))
    }

    private fun resetCropForRotation(rotationValue: Float) {

        // Guide views stay visible only in the upright orientation. Any other angle, 180 included,
        // hides them.
        if(rotationValue != 0f && rotationValue != 360f) {
            mCropView.hideGuideViews()
        }
    }

    private fun applyOrientation(orientation: Int) {

        // Repeated orientation events are ignored, so controls are not re-rotated and the crop is
        // not reset to its initial size.
        if (lastOrientation == orientation)
            return



        lastOrientation = orientation

        // The controls rotate against the device, so 90 and 270 swap.
        val rotationValue: Float
        when (orientation) {
            90 -> {
                rotationValue = 270f
            }
            270 -> {
                rotationValue = 90f
            }
            else -> {
                // Values other than 90 and 270, such as 0 or 180, pass through unchanged.
                rotationValue = orientation.toFloat()
            }
        }

        ViewClickUtils.rotateView(button_flashlight, rotationValue)
        ViewClickUtils.rotateView(button_take_picture, rotationValue)
        ViewClickUtils.rotateView(button_open_album_selector, rotationValue)
        ViewClickUtils.rotateView(button_close_camera, rotationValue)

        rotateToast(rotationValue)

        // Rotating resizes the crop to its initial dimensions, which discards any crop the user
        // adjusted.
        rotateCropRect(rotationValue)

        resetCropForRotation(rotationValue)

    }

    companion object

    private fun openImagePicker() {
        // onActivityResult reads the selection back when ImagePicker.shouldHandleResult matches
        // request code 100.
        val builder = ImagePicker.with(this)
        builder.b(true)
        builder.a("Album")
        builder.a(100)
        builder.c(false)
        builder.a(false)
        builder.d(false)
        builder.b()
    }
}
