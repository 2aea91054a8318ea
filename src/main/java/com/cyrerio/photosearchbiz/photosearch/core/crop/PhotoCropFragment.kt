/*
 * Shows a captured bitmap in a gesture-driven crop view and turns the user's crop into a result
 * for the photo search service. newInstance first stores the rect provider and visibility callback
 * in shared registries, which the fragment reads later. onViewCreated then reads the screen
 * degree, places the crop view using one of the provider's rects, loads the cached bitmap and
 * subscribes to the service's live data. Before the first draw, a task sizes the minimum and
 * initial crop windows from the displayed image, and the gesture guide is shown once the crop rect
 * exists. A resultReady emission runs handleSubmit, which maps the crop back to unrotated bitmap
 * coordinates, turns its corners into fractions and posts them with the bitmap to cameraState.
 */
package com.cyrerio.photosearchbiz.photosearch.core.crop

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Observer
import com.bytedance.cropper.GestureCropImageView
import com.bytedance.uikit.focus.RelativeLayoutWrapper
import com.bytedance.uikit.guide.GuildView
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageSearchPoint` as ImageSearchPoint
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.core.base.BaseFragment
import com.cyrerio.photosearchbiz.photosearch.core.service.PhotoSearchImpl
import app.common4.AppUtils2.getAppContext
import app.common4.AppUtils2.showToast2 as showToast
import app.common4.ViewUtilsKt
import app.search.prefs.SearchPrefs.INSTANCE as SearchPrefs
import app.util4.NetworkUtils
import app.util4.ScreenUtils
import search.sdk.image.CropBitmapResult
import teldalix.cache.BitmapCache
import app.photo.core.overlay.rect.provider.RectProvider
import app.photo.core.overlay.rect.provider.VisibilityCallback
import app.lib.module.photosearch.api.registry.ConfigRegistry
import app.lib.module.photosearch.api.registry.ListenerRegistry
import app.lib.module.photosearch.api.presenter.PhotoSearchProvider
import kotlin.math.max

class PhotoCropFragment : BaseFragment() {

    companion object {
        const val EXTRA_SCREEN_DEGREE = "extra_screen_degree"
        const val TAG = "Search_PhotoCropFragment"

        /**
         * Stores cropPageConfig in ConfigRegistry, where initCropView reads it, so this must run
         * before the fragment's view is created. A null listener leaves whatever the registry
         * already held.
         */
        fun newInstance(
            screenDegree: Int,
            cropPageConfig: RectProvider,
            listener: VisibilityCallback?
        ): PhotoCropFragment {
            ConfigRegistry.instance.searchConfig = cropPageConfig
            listener?.let { ListenerRegistry.instance.setSearchListener(it) }
            return PhotoCropFragment().apply { arguments = createArgs(screenDegree) }
        }

        fun createArgs(
            screenDegree: Int
        ): Bundle {
            val bundle = Bundle()
            bundle.putInt(EXTRA_SCREEN_DEGREE, screenDegree)
            return bundle
        }
    }

    private lateinit var rootView: RelativeLayoutWrapper
    private lateinit var gestureImageView: GestureCropImageView
    private lateinit var gestureGuideView: GuildView

    // 屏幕旋转角度，旋转后从外面传进来
    private var screenDegree: Int = 0

    // 用户旋转后角度
    private var userRotateDegree: Int = 0

    private var photoSearchService: PhotoSearchImpl? = null

    // 初始屏幕是否竖直
    private var isScreenPortrait = true
    private var isHasCropInitted = false

    /**
     * Upper bound: each side becomes the smaller of the proposed size and the given bound. For
     * example, 1200x300 against width 1000 and height 2000 gives 1000x300.
     */
    private fun checkCropWindowMax(cropSize: Size, width: Int, height: Int): Size {
        val maxWidth = width.coerceAtMost(cropSize.width)
        val maxHeight = height.coerceAtMost(cropSize.height)
        return Size(maxWidth, maxHeight)
    }

    /**
     * Lower bound for the rotated case: width is at least 10% of the screen width and height at
     * least 10% of the height argument. With a 1080 screen, height 1920 and a proposed 500x100,
     * the result is max(108,500) x max(192,100) = 500x192.
     */
    private fun checkCropWindowMinHorizon(
        cropSize: Size,
        width: Int,
        height: Int
    ): Size {
        // 横屏画面：限制最低裁剪尺寸
        val minWidth =
            max((ScreenUtils.getScreenWidth(getAppContext()) * 0.1).toInt(), cropSize.width)
        val minHeight = max((height * 0.1).toInt(), cropSize.height)
        return Size(minWidth, minHeight)
    }

    /**
     * Lower bound for the unrotated case: width is at least 10% of the screen width, and height is
     * at least 5% of the height argument and at least 24dp. With height 400 and density 3, the
     * height floor is max(20, 72) = 72.
     */
    private fun checkCropWindowMinVertical(
        cropSize: Size,
        width: Int,
        height: Int
    ): Size {
        // 竖屏画面：限制最低裁剪尺寸，高度至少 24dp
        val minWidth =
            max((ScreenUtils.getScreenWidth(getAppContext()) * 0.1).toInt(), cropSize.width)

        var minHeight =
            max((height * 0.05).toInt(), cropSize.height)
        minHeight = minHeight.coerceAtLeast(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                getAppContext().resources.displayMetrics
            ).toInt()
        )

        return Size(minWidth, minHeight)
    }

    /**
     * 获取裁切图片Bitmap
     */
    private fun getCropBitmap(): Bitmap {
        val croppedBitmap = gestureImageView.croppedImage
        val m = Matrix()
        m.setRotate(-screenDegree.toFloat())
        val scaleBitmap = Bitmap.createBitmap(
            croppedBitmap, 0, 0, croppedBitmap.width, croppedBitmap.height, m, true
        )
        ViewUtilsKt.getSafeDensityBitmap(scaleBitmap)
        return scaleBitmap
    }

    /**
     * Shows the guide at most once per preference flag, and clears the flag after showing it. If
     * the crop rect already exists, the guide starts now; otherwise it waits for the first
     * crop-rect callback.
     */
    private fun handleUserGuide() {
        if (gestureImageView.isCropRectInitialized) {
            if (SearchPrefs.isShouldShowGestureGuide) {
                // 引导
                startUserGuideAnimator()
                SearchPrefs.isShouldShowGestureGuide = false
            }
        } else {
            gestureImageView.addCropRectListener { cropRect ->
                if (!isHasCropInitted && activity != null && context != null) {
                    isHasCropInitted = true
                    if (SearchPrefs.isShouldShowGestureGuide) {
                        // 引导
                        startUserGuideAnimator()
                        SearchPrefs.isShouldShowGestureGuide = false
                    }
                    gestureImageView.clearCropRectListeners()
                }
            }
        }
    }

    /**
     * The chosen rect's four values are used as margins around the crop view, not as coordinates.
     * Portrait uses secondaryRect and landscape uses primaryRect, so isScreenPortrait must be set
     * before this runs.
     */
    private fun initCropView() {
        val lp = gestureImageView.layoutParams as ViewGroup.MarginLayoutParams

        val cropRect = if (isScreenPortrait) {
            ConfigRegistry.instance.searchConfig.secondaryRect
        } else {
            ConfigRegistry.instance.searchConfig.primaryRect
        }

        lp.topMargin = cropRect.top.toInt()
        lp.bottomMargin = cropRect.bottom.toInt()
        lp.leftMargin = cropRect.left.toInt()
        lp.rightMargin = cropRect.right.toInt()
        gestureImageView.layoutParams = lp
        gestureImageView.setShowCropOverlay(true)

        // Without a cached bitmap, no image is set and neither the crop-rect task nor the guide is
        // scheduled.
        BitmapCache.instance.getPrimaryBitmap()?.let { bitmap ->
            ViewUtilsKt.getSafeDensityBitmap(bitmap)
            gestureImageView.setImageBitmap(bitmap)
            initGestureGuide()
        }
    }

    /**
     * Must run before initView, which needs isScreenPortrait. screenDegree stays 0 if the
     * arguments lack it. The `as` cast throws if the provider returns another type.
     */
    private fun initData() {
        val activity = requireActivity()
        isScreenPortrait = ViewUtilsKt.isScreenPortrait(activity)
        val bundle = arguments
        bundle?.let {
            screenDegree = it.getInt(EXTRA_SCREEN_DEGREE, 0)
        }
        photoSearchService =
            PhotoSearchProvider.instance.createPresenter(requireActivity()) as PhotoSearchImpl
    }

    private fun initGestureGuide() {
        // The task runs once, just before the next draw, after layout has given the view its shown
        // image size.
        OneShotPreDrawListener.add(gestureImageView, InitCropRectTask(gestureImageView, this))
        handleUserGuide()
    }

    /**
     * Each block removes earlier observers before adding one, so calling this again does not stack
     * callbacks.
     */
    private fun initListener() {
        photoSearchService?.captureStarted?.removeObservers(viewLifecycleOwner)
        // Any non-null emission, even false, adds 90 both to userRotateDegree and to the view's
        // rotation. userRotateDegree keeps growing (four emissions give 360) and is sent unchanged
        // with the result.
        photoSearchService?.captureStarted?.observe(viewLifecycleOwner) { isStarted ->
            isStarted?.let {
                userRotateDegree += 90
                gestureImageView.rotatedDegrees = gestureImageView.rotatedDegrees + 90
            }
        }
        photoSearchService?.resultReady?.removeObservers(viewLifecycleOwner)
        // Any non-null status submits the crop, or shows a network error toast when the device is
        // offline.
        photoSearchService?.resultReady?.observe(viewLifecycleOwner) { status ->
            status?.let {
                if (NetworkUtils.isNetworkConnected()) {
                    handleSubmit()
                } else {
                    showToast(getAppContext().getString(R.string.search_error_net_msg))
                }
            }
        }
        photoSearchService?.focusEnabled?.removeObservers(viewLifecycleOwner)
        photoSearchService?.focusEnabled?.observe(viewLifecycleOwner) { isOn ->
            isOn?.let {
                if (it) startScan() else stopScan()
            }
        }
    }

    private fun initView() {
        rootView = requireView().findViewById(R.id.crop_rl_root)
        gestureImageView = requireView().findViewById(R.id.crop_gesture_image_view)
        gestureGuideView = requireView().findViewById(R.id.crop_gesture_guide_view)
        initCropView()
    }

    private fun rotate(size: Size): Size {
        return Size(size.height, size.width)
    }

    /**
     * Initial crop window in shown-image pixels. Unrotated: width 1000 and height 1500 give
     * 920x460, which stays 920x460 after the floors and clamps. Rotated: the sides are passed
     * swapped. Width 1500 and height 1000 give 900x180, which stays 900x180 after the 10% floor
     * (150) and the clamp, and is then swapped to 180x900.
     */
    fun getInitialSize(width: Int, height: Int): Size {
        var minCropSize: Size
        if (screenDegree != 0) {
            // 旋转后，图片的width、height会反过来，所以这儿我们交错传输出去计算
            val expectWidth: Float = height * 0.9f
            val expectHeight: Float = (expectWidth * 0.2f)
            var expectSize = Size(expectWidth.toInt(), expectHeight.toInt())
            expectSize = checkCropWindowMinHorizon(expectSize, height, width)
            expectSize = checkCropWindowMax(expectSize, height, width)
            expectSize = rotate(expectSize)
            minCropSize = expectSize
        } else {
            val expectWidth: Float = width * 0.92f
            val expectHeight: Float = (expectWidth * 0.5f)
            var expectSize = Size(expectWidth.toInt(), expectHeight.toInt())
            expectSize = checkCropWindowMinVertical(expectSize, width, height)
            expectSize = checkCropWindowMax(expectSize, width, height)
            minCropSize = expectSize
        }
        return minCropSize
    }

    /**
     * Starting from Int.MIN_VALUE lets the floor checks alone set the size, which is then clamped
     * to the image. Unrotated example: width 1000, height 1500, a 1080 screen and density 3 give
     * 108 x max(75,72) = 108x75. In the rotated case the result is swapped only while the view's
     * rotatedDegrees is 0.
     */
    fun getMinSize(width: Int, height: Int): Size {
        var cropSize: Size
        if (screenDegree != 0) {
            // 旋转后，图片的width、height会反过来，所以这儿我们交错传输出去计算
            cropSize = Size(
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )
            cropSize = checkCropWindowMinHorizon(cropSize, height, width)
            cropSize = checkCropWindowMax(cropSize, height, width)
            if (gestureImageView.rotatedDegrees == 0) {
                cropSize = rotate(cropSize)
            }
        } else {
            cropSize = Size(
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )
            cropSize = checkCropWindowMinVertical(cropSize, width, height)
            cropSize = checkCropWindowMax(cropSize, width, height)
        }
        return cropSize
    }

    /**
     * The bitmap is taken before the null check, so a missing cropRect returns without posting
     * anything.
     */
    fun handleSubmit() {
        val bitmap: Bitmap = getCropBitmap()
        val cropRect: Rect = gestureImageView.cropRect ?: return

        val rect = RectF(cropRect)

        val cropLeft = rect.left
        val cropTop = rect.top
        val cropRight = rect.right
        val cropBottom = rect.bottom

        val width = gestureImageView.showBitmap.width
        val height = gestureImageView.showBitmap.height

        // Maps the crop rect from the rotated display back to unrotated bitmap axes. For 90 with
        // width 1000, a crop of (100,200,400,600) becomes (200,600,600,900). Any other normalized
        // value leaves the rect unchanged.
        val normalized = ViewUtilsKt.normalizeDegree(screenDegree)
        if (normalized == 90) {
            rect.left = cropTop
            rect.top = width.toFloat() - cropRight
            rect.right = cropBottom
            rect.bottom = width.toFloat() - cropLeft
        } else if (normalized == 270) {
            rect.left = height.toFloat() - cropBottom
            rect.top = cropLeft
            rect.right = height.toFloat() - cropTop
            rect.bottom = cropRight
        }

        // After a 90 or 270 mapping the rect's axes are swapped relative to the shown bitmap, so
        // its height and width divide x and y.
        val isSwapped = normalized == 90 || normalized == 270
        val pointWidth = if (isSwapped) height else width
        val pointHeight = if (isSwapped) width else height

        val imagePoints = ArrayList<ImageSearchPoint>()

        val startPoint = ImageSearchPoint()
        // Both points are fractions of the unrotated bitmap size. The start point is the top-left
        // corner and the end point is the bottom-right corner.
        startPoint.x = rect.left.toDouble() / pointWidth
        startPoint.y = rect.top.toDouble() / pointHeight
        imagePoints.add(startPoint)

        val endPoint = ImageSearchPoint()
        endPoint.x = rect.right.toDouble() / pointWidth
        endPoint.y = rect.bottom.toDouble() / pointHeight
        imagePoints.add(endPoint)

        // The posted result carries the rotated bitmap, two fractional corners and the total user
        // rotation.
        photoSearchService?.cameraState?.value =
            CropBitmapResult(bitmap, imagePoints, userRotateDegree)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.search_fragment_crop_new, container, false)
    }

    /**
     * Stops the scan while the views are still bound, then clears the service's capture state.
     */
    override fun onDestroyView() {
        stopScan()
        photoSearchService?.clearCaptureState()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The listener is told to hide while this fragment is paused and to show while it is
        // resumed.
        ListenerRegistry.instance.searchListener?.onHide()
    }

    override fun onResume() {
        super.onResume()
        ListenerRegistry.instance.searchListener?.onShow()
    }

    /**
     * The order matters: initView needs the values from initData, and the observers touch
     * gestureImageView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initListener()
    }

    /**
     * Touch is turned off on both the image and its overlay while the scan animation runs;
     * stopScan turns it back on.
     */
    fun startScan() {
        gestureImageView.startScanAnimation(screenDegree)
        gestureImageView.setEnabled(false)
        gestureImageView.cropOverlayView.setEnabled(false)
    }

    /**
     * Places the guide at a crop-window corner picked by degree. The view's left and top are added
     * to move the point into parent coordinates. Degrees other than 0, 90, 270 and -90 use the
     * right edge and y = 0.
     */
    fun startUserGuideAnimator() {
        val degree = screenDegree.toFloat()
        gestureGuideView.rotation = degree

        // 根据固定剪切框的位置计算渲染区域
        val cropRect = gestureImageView.cropWindowRect
        val x1: Float
        when (degree) {
            0f -> {
                x1 = cropRect.right + gestureImageView.left
            }
            90f -> {
                x1 = cropRect.left + gestureImageView.left
            }
            270f, -90f -> {
                x1 = cropRect.right + gestureImageView.left
            }
            else -> {
                x1 = cropRect.right + gestureImageView.left
            }
        }

        val y1: Float
        when (degree) {
            0f -> {
                y1 = cropRect.bottom + gestureImageView.top
            }
            90f -> {
                y1 = cropRect.bottom + gestureImageView.top
            }
            270f, -90f -> {
                y1 = cropRect.top + gestureImageView.top
            }
            else -> {
                y1 = 0f
            }
        }

        gestureGuideView.translateTo(x1, y1)
        GuildView.showGuideWithDefaults(gestureGuideView, degree, 0L, 2, null)

        // 监听手指操作，触摸后隐藏引导。
        requireView().findViewById<RelativeLayoutWrapper>(R.id.crop_rl_root)?.touchEventLiveData?.observe(
            viewLifecycleOwner,
            GuideTouchObserver(gestureGuideView)
        )
    }

    fun stopScan() {
        gestureImageView.stopScanAnimation()
        gestureImageView.setEnabled(true)
        gestureImageView.cropOverlayView?.setEnabled(true)
    }

    /**
     * Computes the sizes in shown-image pixels, then scales them by widthScale and heightScale
     * into view space. The initial rect is centred; the halving uses integer division, so width
     * 1000 with a 919-wide crop gives 81/2 = 40 before scaling.
     */
    private class InitCropRectTask(
        private val view: View, private val fragment: PhotoCropFragment
    ) :
        Runnable {
        override fun run() {
            val width = fragment.gestureImageView.showImageWidth.toInt()
            val height = fragment.gestureImageView.showImageHeight.toInt()
            val initialMinSize = fragment.getMinSize(width, height)
            fragment.gestureImageView.setMinCropSize(
                (initialMinSize.width * fragment.gestureImageView.widthScale).toInt(),
                (initialMinSize.height * fragment.gestureImageView.heightScale).toInt()
            )
            val initialCropSize = fragment.getInitialSize(width, height)
            fragment.gestureImageView.setInitCropRect(
                Rect().apply {
                    left =
                        ((width - initialCropSize.width) / 2 * fragment.gestureImageView.widthScale).toInt()
                    top =
                        ((height - initialCropSize.height) / 2 * fragment.gestureImageView.heightScale).toInt()
                    right = left + (initialCropSize.width * fragment.gestureImageView.widthScale).toInt()
                    bottom = top + (initialCropSize.height * fragment.gestureImageView.heightScale).toInt()
                })
        }
    }

    /**
     * Hides the guide on every touch event. It stays registered until the view lifecycle ends.
     */
    private class GuideTouchObserver(
        private val view: GuildView
    ) : Observer<MotionEvent> {
        override fun onChanged(motionEvent: MotionEvent) {
            view.hideGuide()
        }
    }
}
