/*
 * Shows the captured photo in a crop view and lets the user rotate it, retake it, open help, or
 * submit the crop region for a search. onCreateView builds the view model from the CameraResult
 * and gives it a back-reference to the fragment, so `model` is ready before onViewCreated uses it.
 * onViewCreated sizes the crop view and rotates tagged views by the capture degree. It also
 * installs a root touch listener that forwards touches inside the crop touch area to the crop
 * overlay, and wires the buttons. Submit crops the bitmap and passes it to model.search. The
 * searchState observer then resets the loading and enabled state.
 */
package com.cyrerio.photosearchbiz.homwork.search.layers.core.crop

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.Px
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bytedance.cropper.CropImageView
import com.bytedance.cropper.GestureCropImageView
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.homwork.search.PhotoSearchActivity
import com.cyrerio.photosearchbiz.homwork.search.PhotoSearchHelpActivity
import com.cyrerio.photosearchbiz.homwork.search.layers.core.global.Direction
import com.cyrerio.photosearchbiz.homwork.search.widget.CommonLoadingView
import com.cyrerio.photosearchbiz.homwork.search.widget.ConstraintLayoutWrapper
import com.cyrerio.photosearchbiz.homwork.search.widget.GuildView
import com.cyrerio.photosearchbiz.homwork.search.widget.PressImageView

import lib.biz.app.common.context.AppContextHolder
import lib.biz.app.common.util.DimenUtils
import lib.biz.app.photo.search.camera.CameraResult
import lib.biz.app.photo.search.layer.base.BaseLayerFragment
import lib.biz.app.photo.search.util.StatusBarUtils
import lib.device.info.display.ScreenUtils
import lib.ext.android.view.helper.cropTracker
import lib.ext.android.view.helper.descendants
import lib.ext.android.view.helper.onClick
import lib.ext.android.view.helper.pageTracker

//  裁剪层
class PhotoCropGroundFragment(val cameraResult: CameraResult) : BaseLayerFragment() {

    companion object {

        /**
         * Passes the result straight to the constructor; nothing is stored in arguments.
         */
        fun newInstance(result: CameraResult): PhotoCropGroundFragment {
            return PhotoCropGroundFragment(result)
        }

        /**
         * Raises each side to a floor: width to at least 10% of the screen width, height to at
         * least 10% of viewHeight. With a 1080 px screen, viewHeight 2000 and size 50x300, the
         * result is 108x300.
         */
        fun ensureMinHorizontal(size: Size, @Px viewHeight: Int): Size {
            return Size(
                maxOf((ScreenUtils.getScreenWidth(AppContextHolder.getContext()) * 0.1).toInt(), size.width),
                maxOf((viewHeight * 0.1).toInt(), size.height)
            )
        }

        /**
         * Width uses the same 10%-of-screen floor. Height is the largest of 5% of viewHeight, the
         * given height and 24dp in px. With viewHeight 2000 and density 3, the floors are 100 and
         * 72, so a height of 80 becomes 100.
         */
        fun ensureMinVertical(size: Size, @Px viewHeight: Int): Size {
            return Size(
                maxOf((ScreenUtils.getScreenWidth(AppContextHolder.getContext()) * 0.1).toInt(), size.width),
                maxOf(
                    (viewHeight * 0.05).toInt(),
                    size.height,
                    DimenUtils.dpToPx(AppContextHolder.getContext(), 24).toInt()
                )
            )
        }

        /**
         * Swaps the two sides; a size measured before a 90° turn gives the size after it.
         */
        fun rotateSize(s: Size): Size {
            return Size(s.height, s.width)
        }

        /**
         * Clamps each side to the given bounds separately. For example, 1200x500 within 1080x1920
         * becomes 1080x500.
         */
        fun ensureMaxSize(size: Size, @Px width: Int, @Px height: Int): Size {
            return Size(
                minOf(width, size.width), minOf(height, size.height)
            )
        }
    }

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: PhotoCropViewModel
    /**
     * Counts submit taps for this fragment instance; the tracker gets false on the first tap and
     * true on every later one.
     */
    private var submitCount = 0

    override fun onPause() {
        super.onPause()
        // 埋点
        pageTracker()?.onPagePause("photo_position_select")
    }

    override fun onResume() {
        super.onResume()
        // 埋点
        pageTracker()?.onPageResume("photo_position_select")
    }

    /**
     * Always reports the back press as handled after returning to the camera.
     */
    override fun onBackPressed(): Boolean {
        (requireActivity() as PhotoSearchActivity).backToCamera()
        return true
    }

    //  展示用户引导
    fun showUserGuide() {
        val guide = requireView().findViewById<GuildView>(R.id.guide)
        val degree = cameraResult.degree
        // The guide is turned to match the capture orientation so it lines up with the rotated
        // buttons.
        guide.rotation = degree

        // cropWindowRect is in crop-view coordinates; adding the view's left/top below converts it
        // to root coordinates.
        val cropWin = requireView().findViewById<GestureCropImageView>(R.id.crop_image).cropWindowRect

        // Anchor corner by degree: 0 uses bottom-right, 90 bottom-left, 270/-90 top-right; any
        // other degree uses the right edge with y = 0.
        val startX =
            if (degree == 0f) {
                cropWin.right + requireView().findViewById<FrameLayout>(R.id.crop_image).left
            } else if (degree == 90f) {
                cropWin.left + requireView().findViewById<FrameLayout>(R.id.crop_image).left
            } else if (degree == 270f || degree == -90f) {
                cropWin.right + requireView().findViewById<FrameLayout>(R.id.crop_image).left
            } else {
                cropWin.right + requireView().findViewById<FrameLayout>(R.id.crop_image).left
            }
        val startY =
            if (degree == 0f) {
                cropWin.bottom + requireView().findViewById<FrameLayout>(R.id.crop_image).top
            } else if (degree == 90f) {
                cropWin.bottom + requireView().findViewById<FrameLayout>(R.id.crop_image).top
            } else if (degree == 270f || degree == -90f) {
                cropWin.top + requireView().findViewById<FrameLayout>(R.id.crop_image).top
            } else {
                0f
            }
        guide.setAnchor(startX, startY)
        guide.show(degree, 2 * 1000L)

        // Clearing the flag means the isCaptureFlagSet check in onViewCreated will not show the
        // guide again.
        model.clearCaptureFlag()


        // 点击屏幕任意位置
        (requireView() as? ConstraintLayoutWrapper)?.touchEventLiveData?.observe(
            viewLifecycleOwner,
            Observer {
                // Any touch reported by the root wrapper dismisses the guide; if the root is not a
                // ConstraintLayoutWrapper, no observer is registered and the guide stays until its
                // own timeout.
                guide.dismiss()
            })
    }

    //  展示旋转提示
    fun showRotateHint(degree: Float) {
        // The hint is made visible before the readiness check, so it still shows, unpositioned, if
        // the crop window is not ready yet.
        requireView().findViewById<TextView>(R.id.hint_bottom).visibility = View.VISIBLE
        if (!requireView().findViewById<GestureCropImageView>(R.id.crop_image).isCropWindowReady()) {
            return
        }
        requireView().findViewById<TextView>(R.id.hint_bottom).apply {
            rotation = degree
            // After a ±90° rotation the hint's height lies horizontally, so half of it is added to
            // the left margin. With a margin of 40, height 60 and a root width of 1080, 90° gives
            // translationX = 70 - 540 = -470.
            val leftAlignByRotate =
                resources.getDimension(R.dimen.photo_crop_hint_align_left) + height / 2
            translationX = when (degree) {
                90f -> leftAlignByRotate - requireView().width / 2
                270f, -90f -> requireView().width / 2 - leftAlignByRotate
                else -> 0f
            }
            // Centers the hint vertically on the crop window in root coordinates. With a crop view
            // top of 100, window center 800, hint top 1500 and height 60, translationY = 100 + 800
            // - 1500 - 30 = -630.
            translationY = when (degree) {
                90f, 270f, -90f -> {
                    val cropHeight =
                        requireView().findViewById<GestureCropImageView>(R.id.crop_image)
                            .cropWindowRect
                            .run {
                                (top + bottom) / 2
                            }
                    requireView().findViewById<FrameLayout>(R.id.crop_image)
                        .top.toFloat() + cropHeight - top - height / 2
                }
                else -> 0f
            }
        }
    }

    //  复位
    fun resetSearchState(restart: Boolean) {
        requireView().findViewById<GestureCropImageView>(R.id.crop_image).resetState()
        // The loading indicator and submit icon are reset only while loading; otherwise only the
        // crop state is reset.
        if (requireView().findViewById<CommonLoadingView>(R.id.search_progress).isLoading()) {
            requireView().findViewById<CommonLoadingView>(R.id.search_progress).setLoading(false)
            requireView().findViewById<CommonLoadingView>(R.id.search_progress).visibility =
                View.INVISIBLE
            requireView().findViewById<PressImageView>(R.id.iv_submit).setImageResource(R.drawable.photosearch_camera_crop_sure)
        }
        // Controls are re-enabled only when restart is true, which the Fail branch passes;
        // PreSearchFinish leaves them unchanged.
        if (restart) {
            requireView().findViewById<PressImageView>(R.id.iv_rotate).isEnabled = true
            requireView().findViewById<FrameLayout>(R.id.crop_image).isEnabled = true
            requireView().findViewById<GestureCropImageView>(R.id.crop_image)
                .cropOverlayView.isEnabled = true
            requireView().findViewById<PressImageView>(R.id.iv_submit).isEnabled = true
        }
    }



    /**
     * Evaluated once, on first use while sizing the crop view.
     */
    val screenWidth by lazy { ScreenUtils.getScreenWidth(AppContextHolder.getContext()) }

    //  ViewModel初始化完成
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupLayer()
        model.release()
        // 帮助按钮下沉
        requireView().findViewById<PressImageView>(R.id.iv_help).translationY =
            (resources.getDimension(R.dimen.distance_of_status_bar) +
                    StatusBarUtils.getStatusBarHeight(requireContext()))

        // 根据预设值旋转所有带指定tag的按钮
        val degree = cameraResult.degree

        requireContext().getString(R.string.camera_photosearch_rotation_tag).run {
            // Matches views by tag equality with the resource string, so only views tagged with
            // exactly that text rotate.
            requireView().descendants().filter { v -> this == v.tag }.forEach { it.rotation = degree }
        }

        // 裁剪框就绪后再展示旋转提示
        requireView().post {
            val cropView = requireView().findViewById<GestureCropImageView>(R.id.crop_image)
            if (cropView.isCropWindowReady()) {
                showRotateHint(degree)
            } else {
                cropView.doOnCropWindowReady { showRotateHint(degree) }
            }
        }
        //  初始化裁剪view
        requireView().findViewById<GestureCropImageView>(R.id.crop_image).apply {
            guidelines = CropImageView.Guidelines.OFF
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Pushes the crop view below the top inset. Its width is the screen width minus
                // 48dp, for example 1080 - 144 = 936 px at density 3. Reassigning layoutParams
                // applies the change.
                topMargin = ScreenUtils.getTopInset(requireContext())
                width = screenWidth - DimenUtils.dpToPx(AppContextHolder.getContext(), 48).toInt()
            }.also {
                layoutParams = it
            }
            // The overlay stays hidden until the first pre-draw after the bitmap is set (see the
            // OneShotPreDrawListener below).
            showCropOverlay = false
        }

        // These locals are captured by the touch listener and shared across one gesture: the
        // rectangles are refreshed on ACTION_DOWN and read by the later events.
        val hitRect = Rect()
        val rotateButtonRect = Rect()
        val retakeButtonRect = Rect()
        val submitButtonRect = Rect()
        var needPropagate = false
        var focusViewX = 0f
        var focusViewY = 0f
        val touchArea = RectF()
        //  此onTouch监听整个区域内的点击事件, 若点击的坐标落在cropRect但未落在按钮上, 则透传touchEvent到GestureCropImageView
        requireView().setOnTouchListener { _, evt ->
            fun MotionEvent.originEvent(): MotionEvent? {
                // Forwards only points inside touchArea that miss all three buttons. The point is
                // clamped to the crop view's hit rect and shifted to crop-view coordinates. For
                // example, a hit-rect left of 72 and touch x of 100 give focusX = 28 and an offset
                // of -72, which is stored for later events.
                return if (touchArea.contains(x, y) &&
                    !rotateButtonRect.contains(x.toInt(), y.toInt()) &&
                    !retakeButtonRect.contains(x.toInt(), y.toInt()) &&
                    !submitButtonRect.contains(x.toInt(), y.toInt())
                ) {
                    // 将坐标限制在裁剪view范围内, 并转换为裁剪view内的坐标
                    val focusX =
                        x.coerceAtLeast(hitRect.left.toFloat()).coerceAtMost(hitRect.right.toFloat()) - hitRect.left
                    val focusY =
                        y.coerceAtLeast(hitRect.top.toFloat()).coerceAtMost(hitRect.bottom.toFloat()) - hitRect.top
                    focusViewX = focusX - x
                    focusViewY = focusY - y
                    MotionEvent.obtain(downTime, eventTime, action, focusX, focusY, metaState)
                } else {
                    null
                }
            }

            when (evt.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Pre-Fetch手势事件需要消费的判断条件
                    requireView().findViewById<GestureCropImageView>(R.id.crop_image)
                        .getHitRect(hitRect)
                    // Each edge of the crop view's hit rect is offset by the matching edge of
                    // cropTouchRect to form the region that can start a forwarded gesture.
                    val touchRect =
                        requireView().findViewById<GestureCropImageView>(R.id.crop_image).cropTouchRect
                    touchArea.set(
                        hitRect.left + touchRect.left,
                        hitRect.top + touchRect.top,
                        hitRect.right + touchRect.right, hitRect.bottom + touchRect.bottom
                    )
                    // 按钮区域
                    requireView().findViewById<PressImageView>(R.id.iv_retake)
                        .getHitRect(retakeButtonRect)
                    requireView().findViewById<PressImageView>(R.id.iv_rotate)
                        .getHitRect(rotateButtonRect)
                    requireView().findViewById<PressImageView>(R.id.iv_submit)
                        .getHitRect(submitButtonRect)

                    // Resets per-gesture state so a gesture that starts outside the area never
                    // forwards its later events.
                    needPropagate = false
                    focusViewX = 0f
                    focusViewY = 0f
                    evt.originEvent()?.also {
                        // Stops ancestors from intercepting the rest of this gesture once it
                        // belongs to the crop overlay.
                        needPropagate = true
                        // 请求父控件不要拦截touchEvent
                        requireView().findViewById<GestureCropImageView>(R.id.crop_image)
                            .cropOverlayView
                            .parent
                            .requestDisallowInterceptTouchEvent(true)
                        requireView().findViewById<GestureCropImageView>(R.id.crop_image)
                            .cropOverlayView
                            .onTouchEvent(it)
                    }
                }
                // 按下时已透传的, 后续事件也继续透传
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Later events reuse the offset fixed at ACTION_DOWN without clamping again,
                    // so dragging past the crop view edge gives coordinates outside it.
                    if (needPropagate) {
                        val newEvt =
                            MotionEvent.obtain(
                                evt.downTime, evt.eventTime, evt.action,
                                evt.x + focusViewX, evt.y + focusViewY, evt.metaState
                            )
                        requireView().findViewById<GestureCropImageView>(R.id.crop_image)
                            .cropOverlayView
                            .onTouchEvent(newEvt)
                    }
                }
            }
            // Consumes the event only while forwarding; otherwise false leaves it to the view's
            // normal handling.
            needPropagate
        }

        requireView().findViewById<GestureCropImageView>(R.id.crop_image)
            .setImageBitmap(cameraResult.bitmap)

        //  裁剪图片加载成功
        val cropImage = requireView().findViewById<GestureCropImageView>(R.id.crop_image)
        // Runs once, just before the crop view next draws, so the overlay appears together with
        // the loaded image.
        OneShotPreDrawListener.add(cropImage) {
            cropImage.showCropOverlay = true
        }

        //  按钮点击的回调
        requireView().findViewById<PressImageView>(R.id.iv_rotate).onClick {
            requireView().findViewById<GestureCropImageView>(R.id.crop_image)?.apply {
                // Each tap adds 90; the accumulated value is what submit passes to model.search.
                rotatedDegrees += 90
            }
        }

        requireView().findViewById<PressImageView>(R.id.iv_retake).onClick {
            (requireActivity() as PhotoSearchActivity).backToCamera()
        }

        requireView().findViewById<PressImageView>(R.id.iv_submit).onClick {
            // Incremented before the tracker call so the first submit reports false.
            submitCount++
            cropTracker()?.onSubmit(submitCount > 1)
            val cropped =
                requireView().findViewById<GestureCropImageView>(R.id.crop_image).croppedImage
                    ?.let {
                        // Only left- or right-horizontal captures are rotated back by -degree. If
                        // createBitmap throws, the unrotated crop is used; other degrees pass
                        // through unchanged.
                        if (cameraResult.degree == Direction.LEFT_HORIZONTAL.degree ||
                            cameraResult.degree == Direction.RIGHT_HORIZONTAL.degree
                        )
                            try {
                                val matrix = Matrix().apply { setRotate(-cameraResult.degree) }
                                Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
                            } catch (e: Exception) {
                                it
                            }
                        else it
                    }
            // Search runs only when both the cropped bitmap and cropRect exist; otherwise the tap
            // only increments the counter and reports to the tracker.
            if (cropped != null) {
                val cropRect_ =
                    requireView().findViewById<GestureCropImageView>(R.id.crop_image).cropRect
                if (cropRect_ != null) {
                    // A fresh RectF copy is passed, so the view model does not hold the crop
                    // view's own rect.
                    val cropRect = RectF(cropRect_)
                    model.search(
                        cropRect,
                        cropped,
                        requireView().findViewById<GestureCropImageView>(R.id.crop_image).rotatedDegrees
                    )
                }
            }
        }

        requireView().findViewById<PressImageView>(R.id.iv_help).onClick {
            PhotoSearchHelpActivity.start(requireActivity())
        }

        model.searchState.observe(viewLifecycleOwner, Observer {
            // Only PreSearchFinish and Fail are handled; any other state leaves the UI unchanged.
            when (it) {
                //  搜题结束 停止加载
                is PhotoCropSearchPreFetchApiState.PreSearchFinish -> {
                    resetSearchState(false)
                }
                //  加载结束(失败) 可重新搜题
                is PhotoCropSearchPreFetchApiState.Fail -> {
                    resetSearchState(true)
                }
            }
        })

        //  首次拍摄后才展示用户引导
        if (model.isCaptureFlagSet()) {
            // The guide appears only while the capture flag is set; showUserGuide clears it, so it
            // appears once per set flag, after the crop window is ready.
            if (requireView().findViewById<GestureCropImageView>(R.id.crop_image)
                    .isCropWindowReady()
            ) {
                showUserGuide()
            } else {
                requireView().findViewById<GestureCropImageView>(R.id.crop_image)
                    .doOnCropWindowReady { showUserGuide() }
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching, because the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.camera_photo_crop, container, false).apply {

            // The view model is scoped to this fragment and built by a factory that holds the
            // application and cameraResult.
            model = ViewModelProvider(
                this@PhotoCropGroundFragment,
                PhotoCropViewModel.ViewModelFactory(
                    requireActivity().application,
                    cameraResult
                )
            )
                .get(PhotoCropViewModel::class.java).also {
                        // The view model keeps a reference back to this fragment.
                        it.photoCropGroundFragment =
                            this@PhotoCropGroundFragment
                    }
        }

    }

}
